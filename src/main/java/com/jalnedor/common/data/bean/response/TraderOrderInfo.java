/*
 * Plain data holder for one historical order placed by a trader, with public fields and no
 * behaviour. It is not Parcelable, unlike the other response types beside it. Most prices, amounts
 * and fees are held as Strings, so a new instance has null there.
 */
package com.jalnedor.common.data.bean.response;

/**
 * 带单员历史订单信息
 */
public class TraderOrderInfo {
    public String amount;
    public int amountPrecise;
    public String baseSymbol;
    public String cfdApplyType;
    public String cfdCurrency;
    public int cfdCurrencyId;
    public String cfdUnwindType;
    /**
     * These three closing figures are doubles, so a new instance holds 0.0 in them rather than the
     * null held by the String amounts.
     */
    public double closedAmount;
    public double closedDepositAmount;
    /**
     * 平仓手续费
     */
    public double closedFee;
    public String createTime;
    public String currentPrice;
    public String customerId;
    public String depositAmount;
    /**
     * 手续费
     */
    public String fee;
    public int id;
    /**
     * 滞留费
     */
    public String interest;
    /**
     * 杠杆倍数
     */
    public String leveraged;
    public String orderNo;
    public String orderTime;
    public String positionPrice;
    public String prePrice;
    public int pricePrecise;
    public String profitAndLoss;
    /**
     * 持仓收益率
     */
    public String profitAndLossRate;
    public String remark;
    /**
     * 止损
     */
    public String stopLose;
    /**
     * 止盈
     */
    public String stopProfit;
    /**
     * 标的symbol
     */
    public String symbol;
    public String symbolBase;
    /**
     * 标的当前价格
     */
    public String symbolPrice;
    public String teacherId;
    public String teacherOrderNo;
    public String unwindFee;
    public String unwindPrice;
}
