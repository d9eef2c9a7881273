/*
 * Bundles a message code, base symbol and teacher id for a follow request, all set by the single
 * constructor with no defaults.
 */
package com.jalnedor.common.data.bean.request;

public class FollowTraderRequest {

    /**
     * messageCode :
     * symbolBase :
     * teacherId :
     */

    public String messageCode;
    public String symbolBase;
    public String teacherId;

    public FollowTraderRequest(String messageCode, String symbolBase, String teacherId) {
        this.messageCode = messageCode;
        this.symbolBase = symbolBase;
        this.teacherId = teacherId;
    }
}
