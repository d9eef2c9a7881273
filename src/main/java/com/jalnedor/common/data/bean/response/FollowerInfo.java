/*
 * One follower row: identity strings, a base symbol and three double figures for the followed
 * amount, the waiting amount and the profit and loss.
 */
package com.jalnedor.common.data.bean.response;

public class FollowerInfo {

    /**
     * icon :
     * nickName :
     * studentId :
     * symbolBase : BTC
     * followAmount : 0
     * waitingAmount : 0
     * followPnl : 0
     */

    public String icon;
    public String nickName;
    public String studentId;
    public String symbolBase;
    public double followAmount;
    public double waitingAmount;
    public double followPnl;
}
