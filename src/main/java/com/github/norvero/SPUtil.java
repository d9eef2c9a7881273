/*
 * Thin static wrappers over one shared Android SharedPreferences instance, reached through
 * Holder.sharedPreferences, for storing and reading float, int, long, String and boolean values by
 * key. The save methods use apply(), which updates memory at once and writes to disk in the
 * background with no result, while the Commit variants use commit(), which writes synchronously
 * and returns whether the write succeeded.
 */
package com.github.norvero;

public class SPUtil {

    public static void saveFloat(String key, float value) {
        Holder.sharedPreferences.edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return Holder.sharedPreferences.getFloat(key, defaultValue);
    }

    public static void saveInt(String key, int value) {
        Holder.sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * Use this instead of saveInt when the caller needs to know the value reached disk; it blocks
     * the calling thread until the write ends.
     */
    public static boolean saveIntCommit(String key, int value) {
        return Holder.sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return Holder.sharedPreferences.getInt(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        Holder.sharedPreferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return Holder.sharedPreferences.getLong(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        Holder.sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Same synchronous contract as saveIntCommit, returning false if the write failed.
     */
    public static boolean saveStringCommit(String key, String value) {
        return Holder.sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return Holder.sharedPreferences.getString(key, defaultValue);
    }


    public static void saveBoolean(String key, boolean value) {
        Holder.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean(String key) {
        return Holder.sharedPreferences.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return Holder.sharedPreferences.getBoolean(key, defaultValue);
    }

}
