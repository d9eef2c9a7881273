package io.orange.exchange.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * Small key/value settings (language, last shown times, OTC pay type ...) in the app's default
 * preferences file, the one utilcode's SPUtils.getInstance() (and so SharedPreferenceInstance)
 * uses. The Context overloads read the same file through the given context, so they also work
 * while the application is still starting (getResources). A missing string reads as "".
 */
object SpUtil {
    private const val SP_NAME = "spUtils"

    private fun prefs(context: Context? = null): SharedPreferences =
        (context ?: Utils.getApp()).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String = prefs().getString(key, "") ?: ""

    @JvmStatic
    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs().edit().putString(key, value ?: "").apply()
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value ?: "").apply()
    }

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }
}
