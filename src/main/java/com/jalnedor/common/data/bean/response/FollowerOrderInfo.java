/*
 * Pairs a waiting-amount total with a list of StudentOrderInfo rows; nothing here sums the list or
 * compares it to the total.
 */
package com.jalnedor.common.data.bean.response;

import java.util.ArrayList;

public class FollowerOrderInfo {

    /**
     * list : [{"icon":"","nickName":"","studentId":"","symbolBase":"BTC","followAmount":0,"waitingAmount":0,"followPnl":0}]
     * totalWaitingAmount : 0
     */

    public double totalWaitingAmount;
    public ArrayList<StudentOrderInfo> list;
}
