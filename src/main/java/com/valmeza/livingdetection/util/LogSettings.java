package com.valmeza.livingdetection.util;

import android.content.Context;

/** Whether the detection may upload its log, and the token of the current detection (logged with it). */
public class LogSettings {
    private static final String SP_NAME = "es_living_log";
    private static String token;

    public static void setUploadLogFlag(Context context, boolean uploadLogFlag) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("upload_log", uploadLogFlag).apply();
    }

    public static void setToken(String value) {
        token = value;
        MyLog.debug("detection token set");
    }
}
