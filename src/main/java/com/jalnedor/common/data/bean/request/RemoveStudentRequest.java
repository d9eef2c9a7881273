/*
 * Identifies a student and base symbol for removal; both are set only through the constructor.
 */
package com.jalnedor.common.data.bean.request;

public class RemoveStudentRequest {

    /**
     * studentId :
     * symbolBase :
     */

    public String studentId;
    public String symbolBase;

    public RemoveStudentRequest(String studentId, String symbolBase) {
        this.studentId = studentId;
        this.symbolBase = symbolBase;
    }
}
