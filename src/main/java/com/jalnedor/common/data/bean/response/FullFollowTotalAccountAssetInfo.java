/*
 * Holds a full-follow account's totals as strings, its base symbol and customer id, and a flag
 * telling whether the customer is a teacher.
 */
package com.jalnedor.common.data.bean.response;

public class FullFollowTotalAccountAssetInfo {

    /**
     * absProfit :
     * customerId :
     * isTeacher :
     * profitAndLoss :
     * rebateAmount :
     * risk :
     * symbolBase :
     * totalAssert :
     * usableAmount :
     */

    public String absProfit;
    public String customerId;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    public boolean isTeacher;
    public String profitAndLoss;
    public String rebateAmount;
    public String risk;
    public String symbolBase;
    public String totalAssert;
    public String usableAmount;
}
