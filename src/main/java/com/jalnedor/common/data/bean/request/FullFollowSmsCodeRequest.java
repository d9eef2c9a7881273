/*
 * Pairs an image code and its image id with a teacher id for a full-follow SMS code request; all
 * three come from the constructor.
 */
package com.jalnedor.common.data.bean.request;

public class FullFollowSmsCodeRequest {

    /**
     * imageCode :
     * imageId :
     * teacherId :
     */

    public String imageCode;
    public String imageId;
    public String teacherId;

    public FullFollowSmsCodeRequest(String imageCode, String imageId, String teacherId) {
        this.imageCode = imageCode;
        this.imageId = imageId;
        this.teacherId = teacherId;
    }
}
