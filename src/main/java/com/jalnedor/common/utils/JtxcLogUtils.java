package com.jalnedor.common.utils;

import android.util.Log;

/**
 * Debug logging for the common module's helpers.
 */
public class JtxcLogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
