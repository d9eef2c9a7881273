/*
 * Describes a full-follow transfer: a whole-number amount, base symbol, teacher id, and target and
 * way strings, all set at construction.
 */
package com.jalnedor.common.data.bean.request;

public class FullFollowTransferRequest {

    /**
     * amount : 4
     * symbolBase :
     * teacherId :
     * transferTarget :
     * transferWay :
     */

    public int amount;
    public String symbolBase;
    public String teacherId;
    public String transferTarget;
    public String transferWay;

    /**
     * amount is an int here, unlike the double in FullFollowTransferSubAccountRequest, so a caller
     * must pass whole units.
     */
    public FullFollowTransferRequest(int amount, String symbolBase, String teacherId, String transferTarget, String transferWay) {
        this.amount = amount;
        this.symbolBase = symbolBase;
        this.teacherId = teacherId;
        this.transferTarget = transferTarget;
        this.transferWay = transferWay;
    }
}
