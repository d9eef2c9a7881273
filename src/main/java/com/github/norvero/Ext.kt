@file:JvmName("Ext")

package com.github.norvero

import android.content.res.Resources
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel: 1.5f at density 3 gives 5.
 */
fun Float.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Float.px2dp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()

fun Float.px2sp(): Int =
    (this / Resources.getSystem().displayMetrics.scaledDensity).roundToInt()

fun Float.sp2px(): Int =
    (this * Resources.getSystem().displayMetrics.scaledDensity).roundToInt()

val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/**
 * Returns the screen height in pixels.
 *
 * @return the height of the screen in pixels.
 */
val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

// Compares calendar days of two millisecond timestamps using the default zone's raw offset.
fun Long.isSameDay(time: Long): Boolean {
    // The raw offset ignores daylight saving. With +8h, 15:59 UTC and 16:00 UTC fall on different
    // days.
    val offset = TimeZone.getDefault().rawOffset.toLong()
    val oneDay = TimeUnit.DAYS.toMillis(1)
    return (this + offset) / oneDay == (time + offset) / oneDay
}
