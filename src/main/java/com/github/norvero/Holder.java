package com.github.norvero;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the chart engine reads from its host: the application context (resources) and the
 * SharedPreferences its settings live in ("kline.sp"). The application sets both at start, before
 * any chart is built.
 */
public class Holder {
    public static Context applicationContext;
    public static SharedPreferences sharedPreferences;

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setSharedPreferences(SharedPreferences preferences) {
        sharedPreferences = preferences;
    }
}
