package com.jalnedor.common.utils;

import android.content.Context;

/**
 * Reads the app's settings kept in its default SharedPreferences file.
 */
public class Sputilsnew {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }
}
