// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// debug logging under the framework's tag.
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String info) {
        Log.d(DEFAULT_TAG, String.valueOf(info));
    }
}
