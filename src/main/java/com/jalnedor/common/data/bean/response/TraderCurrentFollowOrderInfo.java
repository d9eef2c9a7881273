/*
 * A public-field record of one current follow order, holding prices, amounts, fee, leverage,
 * direction and ids. Most money values are strings, while leverage, the two precision fields,
 * createTime and cfdCurrencyId are ints.
 */
package com.jalnedor.common.data.bean.response;

public class TraderCurrentFollowOrderInfo {
    /** 跟随盈亏*/
    public String  profitAndLoss;
    /** 开仓价*/
    public String  positionPrice;
    /** 参考价*/
    public String  prePrice;
    /** 合约价值*/
    public String  amount;
    /** 保证金*/
    public String  depositAmount;
    public String  stopProfit;
    public String  stopLose;
    /** 用户编号*/
    public String  customerId;
    /** 名称*/
    public String  cfdCurrency;
    public String  teacherId;
    public String  symbolPrice;
    /** 老师合约号*/
    public String  teacherOrderNo;
    public int     pricePrecise;
    /** 手续费*/
    public String  fee;
    /** 手续费率*/
    public String  interest;
    public int     createTime;
    public int     cfdCurrencyId;
    public String  currentPrice;
    public String  baseSymbol;
    /** 杠杆倍数*/
    public int     leveraged;
    public String  orderNo;
    /** 合约方向*/
    public String  cfdApplyType;
    /**
     * The three closed values are doubles, unlike the string amounts above, so they need no
     * parsing before arithmetic.
     */
    public double  closedDepositAmount;
    public double  closedAmount;
    /** 单位*/
    public int     amountPrecise;
    public double  closedFee;

}
