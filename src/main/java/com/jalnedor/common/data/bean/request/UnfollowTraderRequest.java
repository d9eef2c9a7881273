/*
 * Names the base symbol and teacher id to stop following; the sole constructor sets both.
 */
package com.jalnedor.common.data.bean.request;

public class UnfollowTraderRequest {

    /**
     * symbolBase :
     * teacherId :
     */

    public String symbolBase;
    public String teacherId;

    public UnfollowTraderRequest(String symbolBase, String teacherId) {
        this.symbolBase = symbolBase;
        this.teacherId = teacherId;
    }
}
