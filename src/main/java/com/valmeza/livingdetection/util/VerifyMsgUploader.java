package com.valmeza.livingdetection.util;

/**
 * Hands a successful detection's verify message to the liveness vendor's record service, which answers
 * {"code":"0000","msg":..,"recID":..}. That service is the vendor's and is not reachable from this build
 * (no host or credentials for it), so the upload reports no answer (null); the caller then keeps the
 * detection data as it is, as it does when the service times out.
 */
public class VerifyMsgUploader {

    public static String upload(String token, String verifyMsg) {
        MyLog.error("verify message not uploaded: the vendor's record service is not available");
        return null;
    }
}
