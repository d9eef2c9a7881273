/*
 * Keeps the chosen chart range and the favourite ranges, persisted under "kRange" and "kRangeS".
 * It maps range keys to localized labels and to candle durations. Labels go to keys through
 * toLabel and toRangeKey, and anything unknown falls back to "15min". The "timeline" range asks
 * for "1min" data and is drawn as a line.
 */
package io.orange.exchange.kline

import androidx.core.content.edit
import io.orange.exchange.R
import java.util.concurrent.TimeUnit

object KLineRangeExt {
    private val ALL_RANGES = listOf(
        "timeline",
        "1min",
        "5min",
        "15min",
        "30min",
        "60min",
        "4hour",
        "1day",
        "1week",
        "1mon"
    )

    /**
     * A stored value not in ALL_RANGES, or a missing one, becomes "15min".
     */
    var currentRange: String = getSharedPreferences().getString("kRange", null).let { value ->
        if (value != null) {
            if (value in ALL_RANGES) value else null
        } else null
    } ?: "15min"
        /**
         * Changes go through setCurrentRange, which also persists the value.
         */
        private set

    val isTimeline: Boolean
        get() = currentRange == "timeline"

    val requestRange: String
        get() = if (isTimeline) "1min" else currentRange

    /**
     * Read from comma-joined text; an empty or blank result loads the default five ranges.
     */
    private var favoriteRanges: List<String> =
        getSharedPreferences().getString("kRangeS", "")!!.split(",").filter { it.isNotBlank() }.let {
            if (it.isEmpty()) {
                listOf("timeline", "15min", "60min", "4hour", "1day")
            } else {
                it
            }
        }

    fun getAllRanges(): List<String> = ALL_RANGES

    fun getFavoriteRanges(): List<String> = favoriteRanges

    fun getFavoriteLabels(): List<String> = favoriteRanges.map { toLabel(it) }

    /**
     * Matches against labels in the current language, so a label in any other language, or an
     * unknown one, maps to "15min".
     */
    fun toRangeKey(label: String): String {
        return when (label) {
            getStringRes(R.string.string_time_sharing) -> "timeline"
            getStringRes(R.string.string_time_1min) -> "1min"
            getStringRes(R.string.string_time_5min) -> "5min"
            getStringRes(R.string.string_time_15min) -> "15min"
            getStringRes(R.string.string_time_30min) -> "30min"
            getStringRes(R.string.string_time_1hour) -> "60min"
            getStringRes(R.string.string_time_4hour) -> "4hour"
            getStringRes(R.string.string_time_1day) -> "1day"
            getStringRes(R.string.string_time_1week) -> "1week"
            getStringRes(R.string.string_time_1month) -> "1mon"
            else -> "15min"
        }
    }

    fun toLabel(range: String): String {
        return when (range) {
            "timeline" -> getStringRes(R.string.string_time_sharing)
            "1min" -> getStringRes(R.string.string_time_1min)
            "5min" -> getStringRes(R.string.string_time_5min)
            "15min" -> getStringRes(R.string.string_time_15min)
            "30min" -> getStringRes(R.string.string_time_30min)
            "60min" -> getStringRes(R.string.string_time_1hour)
            "4hour" -> getStringRes(R.string.string_time_4hour)
            "1day" -> getStringRes(R.string.string_time_1day)
            "1week" -> getStringRes(R.string.string_time_1week)
            "1mon" -> getStringRes(R.string.string_time_1month)
            else -> getStringRes(R.string.string_time_15min)
        }
    }

    fun setRangeFromLabel(label: String) {
        setCurrentRange(toRangeKey(label))
    }

    fun setCurrentRange(value: String) {
        currentRange = value
        // edit without commit writes asynchronously; the in-memory value changes at once.
        getSharedPreferences().edit { putString("kRange", value) }
    }

    fun setFavoriteRanges(value: List<String>) {
        // Memory and the stored string keep at most five entries; an empty list stores "", which
        // loads the default five.
        favoriteRanges = value.take(5).takeIf { it.isNotEmpty() }
            ?: listOf("timeline", "15min", "60min", "4hour", "1day")
        // commit = true writes synchronously before returning.
        getSharedPreferences().edit(commit = true) { putString("kRangeS", value.take(5).joinToString(",")) }
    }

    /**
     * Keys outside ALL_RANGES, such as "3min", also have durations here. "4hour" gives 14400000
     * ms, and an unknown key gives one minute.
     */
    fun getRangeMillis(): Long {
        return when (currentRange) {
            "timeline", "1min" -> TimeUnit.MINUTES.toMillis(1)
            "3min" -> TimeUnit.MINUTES.toMillis(3)
            "5min" -> TimeUnit.MINUTES.toMillis(5)
            "10min" -> TimeUnit.MINUTES.toMillis(10)
            "15min" -> TimeUnit.MINUTES.toMillis(15)
            "30min" -> TimeUnit.MINUTES.toMillis(30)
            "60min" -> TimeUnit.HOURS.toMillis(1)
            "2hour" -> TimeUnit.HOURS.toMillis(2)
            "4hour" -> TimeUnit.HOURS.toMillis(4)
            "6hour" -> TimeUnit.HOURS.toMillis(6)
            "12hour" -> TimeUnit.HOURS.toMillis(12)
            "1day" -> TimeUnit.DAYS.toMillis(1)
            "3day" -> TimeUnit.DAYS.toMillis(3)
            "1week" -> TimeUnit.DAYS.toMillis(7)
            "1mon" -> TimeUnit.DAYS.toMillis(30)
            else -> TimeUnit.MINUTES.toMillis(1)
        }
    }

    /**
     * "15min" gives 900 seconds.
     */
    fun getRangeSeconds(): Long {
        return getRangeMillis() / 1000
    }

    fun getCurrentLabel(): String = toLabel(currentRange)
}
