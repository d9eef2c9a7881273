package com.valmeza.livingdetection.util;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {

    /** A black status bar with the given alpha (0-255). */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }
}
