package io.orange.exchange.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fixed-pattern date texts for lists and countdowns (local time zone). Flexible patterns live in
 * mvp.utils.DateUtils.
 */
object DateUtil {

    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Today's Calendar.DAY_OF_WEEK: Sunday 1, Monday 2 ... Saturday 7.
     */
    @JvmStatic
    val dayOfWeek: Int
        get() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    /**
     * A countdown as "mm:ss", e.g. 299000 ms gives "04:59"; whole minutes past an hour are kept
     * ("75:00"). Negative values count as 0.
     */
    @JvmStatic
    fun formatMinuteSecond(millis: Long): String {
        val totalSeconds = if (millis < 0) 0 else millis / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    /** "yyyy/MM/dd HH:mm:ss" from milliseconds. */
    @JvmStatic
    fun formatSlashDateTimeMillis(millis: Long): String = format(millis, "yyyy/MM/dd HH:mm:ss")

    /** "yyyy/MM/dd HH:mm:ss" from seconds. */
    @JvmStatic
    fun formatSlashDateTimeSeconds(seconds: Long): String = format(seconds * 1000, "yyyy/MM/dd HH:mm:ss")

    /** "yyyy-MM-dd HH:mm:ss" from milliseconds. */
    @JvmStatic
    fun formatDashDateTime(millis: Long): String = format(millis, "yyyy-MM-dd HH:mm:ss")

    /** "yyyy-MM-dd HH:mm" from milliseconds. */
    @JvmStatic
    fun formatDateMinute(millis: Long): String = format(millis, "yyyy-MM-dd HH:mm")

    /** "MM-dd HH:mm" from milliseconds. */
    @JvmStatic
    fun formatMonthDayTime(millis: Long): String = format(millis, "MM-dd HH:mm")
}
