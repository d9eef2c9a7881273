// Stand-in for the EsFaceAuth native liveness library (com.valmeza.livingdetection.jni.EsLivingDetection, the
// JNI wrapper of a vendor .so, not in this build). The library analyses camera frames on the device; without
// it nothing can be detected, so init does nothing and verifyInit reports failure (process 0), which the app
// shows as a failed initialisation.
package com.valmeza.livingdetection.jni;

import android.content.Context;

public class EsLivingDetection {

    public static void init() {
    }

    public static LDTResult verifyInit(Context context, int livingType) {
        return new LDTResult(0, "liveness library not available in this build (living type " + livingType + ")", "");
    }
}
