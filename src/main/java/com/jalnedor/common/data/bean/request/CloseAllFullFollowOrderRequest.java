/*
 * Names a base symbol and, optionally, a teacher id for closing all full-follow orders.
 */
package com.jalnedor.common.data.bean.request;

public class CloseAllFullFollowOrderRequest {

    /**
     * symbolBase :
     * teacherId :
     */

    public String symbolBase;
    public String teacherId;

    /**
     * Leaves teacherId null when only the base symbol is given.
     */
    public CloseAllFullFollowOrderRequest(String symbolBase) {
        this.symbolBase = symbolBase;
    }

    public CloseAllFullFollowOrderRequest(String symbolBase, String teacherId) {
        this.symbolBase = symbolBase;
        this.teacherId = teacherId;
    }
}
