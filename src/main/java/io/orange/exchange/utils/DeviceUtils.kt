package io.orange.exchange.utils

import android.content.Context

/**
 * The device id sent with login and device activation: utilcode's unique device id (built from
 * ANDROID_ID, else a random UUID, and kept in its preferences so it stays the same per install).
 */
object DeviceUtils {
    fun getUniqueId(context: Context): String =
        com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId()

    fun getDeviceId(context: Context): String = getUniqueId(context)
}
