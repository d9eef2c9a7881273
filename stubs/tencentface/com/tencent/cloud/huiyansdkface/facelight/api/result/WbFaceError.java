// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk / huiyansdkface, vendor AAR), not served here; written from the app's calls.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

import java.io.Serializable;

/** Why a login or verification failed: domain (WBFaceErrorDomain...), code, desc, reason. */
public class WbFaceError implements Serializable {
    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    public static final String WBFaceErrorDomainNativeProcess = "WBFaceErrorDomainNativeProcess";

    private String domain, code, desc, reason;

    public WbFaceError() {
    }

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
