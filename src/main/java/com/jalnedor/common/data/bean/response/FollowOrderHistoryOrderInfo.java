package com.jalnedor.common.data.bean.response;

public class FollowOrderHistoryOrderInfo {

    /**
     * amount :
     * cfdApplyType : TAKE_PROFIT
     * cfdUnwindType : MANUAL
     * createTime :
     * customerId :
     * depositAmount :
     * fee:
     * id : 0
     * interest : 0
     * leveraged : 0
     * orderNo :
     * orderTime :
     * positionPrice : 0
     * profitAndLoss : 0
     * rate : 0
     * remark :
     * stopLose : 0
     * stopProfit : 0
     * symbol :
     * symbolBase :
     * teacherIcon :
     * teacherId :
     * teacherName :
     * teacherOrderNo :
     * teacherPeriod : 0
     * teacherRebate : 0
     * unwindFee :
     * unwindPrice : 0
     */

    public String amount;
    public String cfdApplyType;
    public String cfdUnwindType;
    public String createTime;
    public String customerId;
    public String depositAmount;
    public String fee;
    public int id;
    public double interest;
    public int leveraged;
    public String orderNo;
    public String orderTime;
    public double positionPrice;
    public double profitAndLoss;
    public double rate;
    public String remark;
    public double stopLose;
    public double stopProfit;
    public String symbol;
    public String symbolBase;
    public String teacherIcon;
    public String teacherId;
    public String teacherName;
    public String teacherOrderNo;
    public double teacherPeriod;
    public double teacherRebate;
    public String unwindFee;
    public double unwindPrice;
}
