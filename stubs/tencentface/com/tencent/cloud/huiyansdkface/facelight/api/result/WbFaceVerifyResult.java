// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk / huiyansdkface, vendor AAR), not served here; written from the app's calls.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

/** The outcome of a verification: success with the server's sign / scores, or an error. */
public class WbFaceVerifyResult implements Serializable {
    private boolean isSuccess;
    private String orderNo, sign, liveRate, similarity, userImageString;
    private WbFaceError error;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public WbFaceError getError() {
        return error;
    }

    public void setError(WbFaceError error) {
        this.error = error;
    }
}
