// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk / huiyansdkface, vendor AAR), not served here; written from the app's calls.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
