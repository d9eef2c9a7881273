// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk / huiyansdkface, vendor AAR), not served here; written from the app's calls.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    /** The liveness check the verification runs. */
    public enum Mode {
        GRADE
    }
}
