// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk / huiyansdkface, vendor AAR), not served here; written from the app's calls.
// Face verification is a vendor service run on the device's camera, neither of which this build has.
// initSdk checks the input like the SDK does (a missing InputData or field fails with
// WBFaceErrorDomainParams) and otherwise reports login success; startWbFaceVerifySdk then reports a
// failed verification (WBFaceErrorDomainNativeProcess, "face verification is not available here"),
// never a success.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    public static final String INPUT_DATA = "inputData";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, final WbCloudFaceVerifyLoginListener loginListener) {
        Serializable input = data == null ? null : data.getSerializable(INPUT_DATA);
        final String missing = input instanceof InputData ? ((InputData) input).missingField() : INPUT_DATA;
        inputData = missing == null ? (InputData) input : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (missing != null) {
                    loginListener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                            "parameter missing: " + missing, "input parameter " + missing + " is empty"));
                } else {
                    loginListener.onLoginSuccess();
                }
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        final WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setIsSuccess(false);
        result.setOrderNo(inputData == null ? null : inputData.agreementNo);
        result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess, "41000",
                "face verification is not available here", "no camera / vendor service in this build"));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(result);
            }
        });
    }

    /** The verification order as the server prepared it (put in the Bundle under "inputData"). */
    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, openApiUserId, openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        String missingField() {
            if (isEmpty(faceId)) return "faceId";
            if (isEmpty(agreementNo)) return "agreementNo";
            if (isEmpty(openApiAppId)) return "openApiAppId";
            if (isEmpty(openApiNonce)) return "openApiNonce";
            if (isEmpty(openApiUserId)) return "openApiUserId";
            if (isEmpty(openApiSign)) return "openApiSign";
            if (verifyMode == null) return "verifyMode";
            return isEmpty(keyLicence) ? "keyLicence" : null;
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }
}
