/*
 * Sends debug and error messages to Logcat under one fixed tag, so they can be filtered together.
 */
package com.valmeza.livingdetection.util;

import android.util.Log;

/** The detection's log, tagged "EsLiving". */
public class MyLog {
    private static final String TAG = "EsLiving";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
