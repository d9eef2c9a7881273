/*
 * Describes a sub-account transfer with a double amount, base symbol, target and way, plus an
 * optional teacher id.
 */
package com.jalnedor.common.data.bean.request;

public class FullFollowTransferSubAccountRequest {

    /**
     * amount : 200
     * symbolBase :
     * transferTarget :
     * transferWay :
     */

    public double amount;
    public String symbolBase;
    /**
     * Stays null when the four-argument constructor is used.
     */
    public String teacherId;
    public String transferTarget;
    public String transferWay;

    /**
     * Same order as the five-argument form with teacherId dropped.
     */
    public FullFollowTransferSubAccountRequest(double amount, String symbolBase, String transferTarget, String transferWay) {
        this.amount = amount;
        this.symbolBase = symbolBase;
        this.transferTarget = transferTarget;
        this.transferWay = transferWay;
    }

    /**
     * teacherId sits third, between symbolBase and transferTarget, so swapping which overload is
     * called shifts string values into the wrong fields.
     */
    public FullFollowTransferSubAccountRequest(double amount, String symbolBase, String teacherId, String transferTarget, String transferWay) {
        this.amount = amount;
        this.symbolBase = symbolBase;
        this.teacherId = teacherId;
        this.transferTarget = transferTarget;
        this.transferWay = transferWay;
    }
}
