/*
 * Turns raw numbers, timestamps and strings into display text: clock-style durations, date strings
 * via SimpleDateFormat, fixed-scale BigDecimal amounts with a sign or dollar prefix, grouped money
 * strings, masked phone numbers and inline HTML font tags. The HTML helpers only build markup
 * strings. toSpannedHtml turns such markup into a Spanned, converting each newline to <br/> first.
 * The object holds no state, so each call stands alone.
 */
package io.orange.exchange.utils

import android.text.Html
import android.text.Spanned
import android.text.TextUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object StringUtils {
    // 时分秒
    fun formatHourMinuteSecond(totalSecond: Long): String {
        // hour is whole hours and remain (0..3599) goes to formatMinuteSecond, so 3725 seconds
        // gives hour 1, remain 125 and "01:02:05"; only hours below 10 get a leading zero.
        var hour = totalSecond / 3600
        val remain = totalSecond % 3600
        if (hour < 10) {
            return "0$hour:${formatMinuteSecond(remain)}"
        }
        return "$hour:${formatMinuteSecond(remain)}"
    }

    // 分秒
    fun formatMinuteSecond(totalSecond: Long): String {
        var minute: Long = 0
        var remainSecond = totalSecond
        // Below 60, minute stays 0 and all seconds remain, so 45 gives "00:45"; 125 gives minute 2
        // and remainSecond 5, so "02:05". Minutes are not capped at 59.
        if (totalSecond >= 60) {
            minute = totalSecond / 60
            remainSecond = totalSecond % 60
        }
        if (minute < 10) {
            if (remainSecond < 10) {
                return "0$minute:0$remainSecond"
            }
            return "0$minute:$remainSecond"
        }

        if (remainSecond < 10) {
            return "$minute:0$remainSecond"
        }
        return "$minute:$remainSecond"
    }

    fun formatTimestamp(time: Long?, pattern: String): String {
        if (time != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // Formats in the device's default time zone and locale; a null time yields the empty
            // string.
            val fmt = SimpleDateFormat(pattern)
            return fmt.format(calendar.time)
        }
        return ""
    }

    fun parseTimestamp(time: String?, pattern: String): Long {
        // A null input or text that does not match pattern both yield 0, the same value as the
        // epoch itself.
        if (time == null) return 0
        return try {
            val fmt = SimpleDateFormat(pattern)
            fmt.parse(time).time
        } catch (exception: ParseException) {
            exception.printStackTrace()
            0
        }
    }

    fun roundToScale(value: String, scale: Int = 2): String {
        // HALF_DOWN rounds a tie toward zero, so "1.005" at scale 2 gives "1.00" while "1.006"
        // gives "1.01"; non-numeric text throws NumberFormatException.
        return value.toBigDecimal().setScale(scale, RoundingMode.HALF_DOWN).toPlainString()
    }

    fun colorText(text: String, color: String): String {
        return "<font color='$color'>$text</font>"
    }

    fun maskPhone(phone: String): String {
        // Keeps the first three and last four characters around four asterisks, so "12345678901"
        // gives "123****8901"; input shorter than four characters throws
        // StringIndexOutOfBoundsException.
        return "${phone.substring(0, 3)}****${phone.substring(phone.length - 4)}"
    }

    fun isPasswordLengthValid(password: String): Boolean {
        // The check is strictly greater than 6, so a six-character password fails.
        return password.length > 6
    }

    fun isNullOrEmpty(s: String?): Boolean =
        s == null || s == ""

    fun whenHttpUrl(s: String?, block: (String) -> Unit) {
        if (s == null) return
        if (s.startsWith("http://") || s.startsWith("https://")) block(s)
    }

    fun highlightKeyword(value: String, rawText: String): String {
        // Every case-sensitive occurrence of rawText is wrapped in a font tag in the app main
        // color; an empty rawText returns value unchanged.
        return if (TextUtils.isEmpty(rawText))
            value
        else
            value.replace(rawText,
                "<font color='${UiUtil.getColorHex(R.color.app_main_color)}'>$rawText</font>",
                false)
    }

    fun formatMoney(s: String?): String {
        if (TextUtils.isEmpty(s)) {
            return "--"
        }
        s?.let { itEmpty ->
            return if (itEmpty.indexOf(".") > 0) {
                val decimalDigits = s.length - s.indexOf(".") - 1
                val patternBuilder = StringBuilder()
                patternBuilder.append("###,##0.")
                for (i in 0 until decimalDigits) {
                    patternBuilder.append("0")
                }
                val df = DecimalFormat(patternBuilder.toString())
                val result: Double = try {
                    s.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                df.format(result).toString()
            } else {
                // Whole numbers are grouped with no decimals, so "1234567" gives "1,234,567"; a
                // leading dot such as ".5" also lands here, and this branch has no fallback, so
                // non-numeric text throws.
                val df = DecimalFormat("#,###,###")
                df.format(s.toDouble()).toString()
            }
        }
        return "--"
    }

    fun toSpannedHtml(text: String): Spanned {
        return Html.fromHtml(text.replace("\n".toRegex(), "<br/>"))
    }

    fun formatPercent(value: String, scale: Int = 2): String {
        // Scales a ratio by 100 with HALF_UP, so "0.12345" gives "+12.35%" and "-0.05" gives
        // "-5.00%"; zero gets "+".
        return "${if (value.startsWith("-")) "" else "+"}${
            value.toBigDecimal().multiply(BigDecimal.TEN.pow(2))
                .setScale(scale, RoundingMode.HALF_UP).toPlainString()
        }%"
    }

    fun formatSignedAmount(value: String, scale: Int = 2): String {
        // "+" is added only when value has no leading "-", since a negative value's own sign
        // survives toPlainString.
        return "${if (value.startsWith("-")) "" else "+"}${value.toBigDecimal().setScale(scale, RoundingMode.HALF_UP).toPlainString()}"
    }

    fun formatSignedMoney(value: String, scale: Int = 2): String {
        // Strips the minus so the dollar sign sits between sign and digits: "-3.456" gives
        // "-$3.46" and "12" gives "+$12.00".
        return if (value.startsWith("-")) {
            "-\$${value.substring(1).toBigDecimal().setScale(scale, RoundingMode.HALF_DOWN).toPlainString()}"
        } else {
            "+\$${value.toBigDecimal().setScale(scale, RoundingMode.HALF_DOWN).toPlainString()}"
        }
    }
}
