/*
 * Summarizes a follower's current state with one teacher: display strings for identity, risk and
 * balances, plus the open positions as TraderOrderInfo entries.
 */
package com.jalnedor.common.data.bean.response;

import java.util.ArrayList;

public class FollowerCurrentFollowOrderInfo {

    /**
     * baseSymbol : USDT
     * capability :
     * icon :
     * nickName :
     * positionList : [{"amount":0,"cfdApplyType":"MARKET","cfdBuyType":"BUY","closePrice":0,"createTime":"","depositAmount":0,"fee":0,"fullProfitAndLoss":0,"interest":0,"leveraged":0,"orderNo":"","positionPrice":0,"profitAndLoss":0,"profitAndLossDisplayMode":"AMOUNT","rate":0,"stopLose":0,"stopProfit":0,"symbol":"","symbolBase":"","teacherOrderNo":""}]
     * profitAndLoss :
     * riskRate :
     * teacherId :
     * totalAsset :
     * usableAmount :
     * depositAmount :
     */

    public String baseSymbol;
    public String capability;
    public String icon;
    public String nickName;
    public String depositAmount;//定仓金额
    public String profitAndLoss;
    public String riskRate;
    public String teacherId;
    public String totalAsset;
    public String usableAmount;
    /**
     * Null until assigned; declared as ArrayList rather than List, so anything stored here must be
     * that concrete type.
     */
    public ArrayList<TraderOrderInfo> positionList;
}
