// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk / huiyansdkface, vendor AAR), not served here; written from the app's calls.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
