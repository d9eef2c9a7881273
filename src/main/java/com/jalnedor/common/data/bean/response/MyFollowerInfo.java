/*
 * Pairs a list of FollowerInfo records with a single double total, totalWaitingAmount.
 */
package com.jalnedor.common.data.bean.response;

import java.util.List;

public class MyFollowerInfo {
    public List<FollowerInfo> list;
    public double totalWaitingAmount;
}
