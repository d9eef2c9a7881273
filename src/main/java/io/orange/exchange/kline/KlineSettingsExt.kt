/*
 * Keeps the K-line vibration flag in memory, loads it from the "isVibration" preference when the
 * object is first used, and writes each assignment back.
 */
package io.orange.exchange.kline

object KlineSettingsExt {

    var vibration: Boolean = getSharedPreferences().getBoolean("isVibration", false)
        set(value) {
            field = value
            getSharedPreferences().edit().apply {
                putBoolean("isVibration", value)
                apply()
            }
        }
}
