package io.orange.exchange.utils

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/**
 * Small key/value settings (language, last shown times, OTC pay type ...) in the app's default
 * preferences, the same SPUtils store SharedPreferenceInstance uses. The Context overloads read and
 * write the same store. A missing string reads as "".
 */
object SpUtil {
    private val sp: SPUtils get() = SPUtils.getInstance()

    @JvmStatic
    fun getString(key: String): String = sp.getString(key, "")

    @JvmStatic
    fun getString(context: Context, key: String): String = getString(key)

    @JvmStatic
    fun putString(key: String, value: String?) {
        sp.put(key, value ?: "")
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        sp.put(key, value)
    }

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        sp.put(key, value)
    }
}
