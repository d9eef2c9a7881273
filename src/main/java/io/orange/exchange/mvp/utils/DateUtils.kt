package io.orange.exchange.mvp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具类
 */
object DateUtils
{
    const val YEAR_FORMAT             = "yyyy"
    const val YEAR_MONTH_FORMAT       = "yyyy-MM"
    const val DATE_FORMAT             = "yyyy-MM-dd"
    const val DATE_TIME_FORMAT        = "yyyy-MM-dd HH:mm:ss"
    const val DATE_MINUTE_FORMAT      = "yyyy-MM-dd HH:mm"
    const val MONTH_DAY_FORMAT        = "MM-dd"
    const val TIME_FORMAT             = "HH:mm:ss"
    const val MONTH_DAY_MINUTE_FORMAT = "MM-dd HH:mm"
    const val MONTH_DAY_TIME_FORMAT   = "MM-dd HH:mm:ss"


    // 'T' is a quoted literal. hh is the 1–12 hour field, and HH is the 0–23 hour field.
    const val ISO_DATE_TIME_12H_FORMAT    = "yyyy-MM-dd'T'hh:mm:ss"
    const val ISO_DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"


    /**
     * 将秒数转换为时分格式（如：10:00）
     *
     * @param duration 秒数
     *
     * @return 时分格式（如：10:00）
     */
    fun formatDuration(duration: Long): String
    {
        var minute = 0L
        var second = duration

        // Minutes are not wrapped into hours. 125 gives "02:05", and 3725 gives "62:05".
        if (duration >= 60L)
        {
            minute = duration / 60L
            second %= 60L
        }

        val minuteStr = (if (minute < 10L) "0$minute" else minute).toString() + ""
        val secondStr = (if (second < 10L) "0$second" else second).toString() + ""

        return "$minuteStr:$secondStr"
    }


    /**
     * 解析日期字符串
     *
     * @param dateStr 日期字符串
     * @param pattern 日期格式化模板
     *
     * @return java.util.Date
     */
    fun parseDate(dateStr: String?, pattern: String?): Date?
    {
        try
        {
            // Null or empty input returns null, and so does a ParseException.
            if (dateStr != null && dateStr.isNotEmpty())
            {
                // A new SimpleDateFormat is made per call, so no formatter instance is shared
                // between threads. The default locale affects parsing of names.
                val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())

                return dateFormat.parse(dateStr)
            }
        }
        catch (e: ParseException)
        {
            e.printStackTrace()
        }

        return null
    }


    /**
     * 解析日期字符串
     *
     * @param dateStr 日期字符串
     * @param pattern 日期格式化模板
     * @param locale  本地化
     *
     * @return java.util.Date
     */
    fun parseDateWithLocale(dateStr: String?, pattern: String?, locale: Locale): Date?
    {
        try
        {
            if (dateStr != null && dateStr.isNotEmpty())
            {
                val dateFormat = SimpleDateFormat(pattern, locale)

                return dateFormat.parse(dateStr)
            }
        }
        catch (e: ParseException)
        {
            e.printStackTrace()
        }

        return null
    }


    /**
     * 格式化日期Date
     *
     * @param date    日期Date
     * @param pattern 日期格式化模板
     *
     * @return 格式化后的日期字符串
     */
    fun formatDate(date: Date?, pattern: String?): String
    {
        try
        {
            // A null date gives "".
            if (date != null)
            {
                return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            }
        }
        catch (e: ParseException)
        {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * 获取两个日期间相差天数
     *
     * @param date          日期1
     * @param compareToDate 日期2
     *
     * @return 相差天数
     */
    fun daysBetween(date: Date?, compareToDate: Date?): Int
    {
        if (date == null || compareToDate == null)
        {
            return 0
        }
        var days = 0
        val cal1 = Calendar.getInstance()
        cal1.setTime(date)
        val cal2 = Calendar.getInstance()
        cal2.setTime(compareToDate)
        // 获取日期1这一年初到这一天第几天
        val day1 = cal1.get(Calendar.DAY_OF_YEAR)
        // 获取日期2这一年初到这一天第几天
        val day2 = cal2.get(Calendar.DAY_OF_YEAR)
        // 获取日期1的年份
        val year1 = cal1.get(Calendar.YEAR)
        // 获取日期2的年份
        val year2 = cal2.get(Calendar.YEAR)

        if (year1 != year2)
        {
            // 不同年
            for (index in year1 until year2)
            {
                days += when
                {
                    (index % 4 == 0) && (index % 100 != 0) || (index % 400 == 0) ->
                        // 闰年366天
                        366

                    else -> 365

                }
            }
            for (index in year2 until year1)
            {
                days -= when
                {
                    (index % 4 == 0) && (index % 100 != 0) || (index % 400 == 0) -> 366

                    else -> 365
                }
            }

            days += day2 - day1
        }
        else
        {
            days = day2 - day1
        }

        return days
    }


    /**
     * 获取两个日期的自然月份间的月份差
     *
     * @param date     日期1
     * @param otherDay 日期2
     *
     * @return 月份差值
     */
    fun monthsBetween(date: Date?, otherDay: Date?): Int
    {
        if (date == null || otherDay == null)
        {
            return 0
        }

        val calendar = Calendar.getInstance()
        calendar.setTime(date)

        val other = Calendar.getInstance()
        other.time = otherDay

        val month1 = calendar.get(Calendar.MONTH)
        val month2 = other.get(Calendar.MONTH)

        val year1 = calendar.get(Calendar.YEAR)
        val year2 = other.get(Calendar.YEAR)

        // Day of month is ignored. Example: Nov to Feb of the next year gives 1*12 + (1 - 10) = 3.
        // Calendar.MONTH is 0-based, but the difference is not affected.
        return when (year1 == year2)
        {
            true -> month2 - month1

            else -> (year2 - year1) * 12 + (month2 - month1)

        }
    }


    /**
     * 数字补零
     *
     * @param value 数字
     *
     * @return "0" + value
     */
    fun padZero(value: Long): String
    {
        return when
        {
            // Example: 5 gives "05", and 12 gives "12".
            value < 10L -> "0$value"

            else -> value.toString()
        }
    }


    /**
     * 对一个年月日进行日期的追加
     *
     * @param nowDay 一个年月日
     * @param afDays 多少天
     *
     * @return 一个年月日
     */
    fun addDays(nowDay: Date, afDays: Int): Date
    {
        val ca = Calendar.getInstance()
        ca.setTime(nowDay)
        ca.add(Calendar.DATE, afDays)
        return ca.getTime()
    }


    /**
     * 对一个年月日进行月份的追加
     *
     * @param nowDay   一个年月日
     * @param afMonths 多少月
     *
     * @return 一个年月日
     */
    fun addMonths(nowDay: Date, afMonths: Int): Date
    {
        val ca = Calendar.getInstance()
        ca.setTime(nowDay)
        // Calendar clamps the day when the target month is shorter, so Jan 31 plus one month lands
        // on the last day of February.
        ca.add(Calendar.MONTH, afMonths)
        return ca.getTime()
    }


    /**
     * 对一个年月日进行年份的追加
     *
     * @param nowDay  一个年月日
     * @param afYears 多少年
     *
     * @return 一个年月日
     */
    fun addYears(nowDay: Date, afYears: Int): Date
    {
        val ca = Calendar.getInstance()
        ca.setTime(nowDay)
        ca.add(Calendar.YEAR, afYears)
        return ca.getTime()
    }


    /**
     * 将时间戳分为显示"今天，昨天，明天，月日"
     *
     * @param time    时间
     * @param pattern 格式化模板
     *
     * @return 字符串
     */
    fun formatRelativeDate(time: Long, pattern: String): String
    {
        val date = Date(time)
        val diffDays = daysBetween(date, Date())
        // diffDays counts from the given time to now, so -1 is tomorrow and 1 is yesterday. Other
        // days use "MM-dd " plus pattern, so "HH:mm" becomes "MM-dd HH:mm".
        if (diffDays == -1)
        {
            return "明天 " + formatDate(date, pattern)
        }
        else if (diffDays == 0)
        {
            return "今天 " + formatDate(date, pattern)
        }
        else if (diffDays == 1)
        {
            return "昨天 " + formatDate(date, pattern)
        }

        return formatDate(date, "MM-dd $pattern")
    }


    /**
     * 获取日期的一天开始毫秒数
     *
     * @param date 日期
     *
     * @return 毫秒数
     */
    fun getStartOfDayMillis(date: Date?): Long
    {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)

        // Sets midnight in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.timeInMillis
    }


    /**
     * 获取日期的一天结束毫秒数
     *
     * @param date 日期
     *
     * @return 毫秒数
     */
    fun getEndOfDayMillis(date: Date?): Long
    {
        val calendar = Calendar.getInstance()
        // If setTime throws, for example for a null date, the calendar keeps the current time and
        // the result is the end of today.
        try
        {
            calendar.setTime(date)
        }
        catch (ignored: Exception)
        {
        }

        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)

        return calendar.timeInMillis
    }


    /**
     * 根据星期设置日期 (周日到周六,1-7)
     *
     * @param date      日期
     * @param dayOfWeek 星期
     *
     * @return 结果日期
     */
    fun withDayOfWeek(date: Date?, dayOfWeek: Int): Date
    {
        val cal = Calendar.getInstance()
        cal.time = date
        // dayOfWeek uses Calendar constants, 1 = SUNDAY to 7 = SATURDAY. The day moves within the
        // calendar's current week, and where that week starts depends on the locale.
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return cal.getTime()
    }


    /**
     * 根据周几 (周日到周六,1-7)，周日时取下一周
     *
     * @param date      日期
     * @param dayOfWeek 周几
     *
     * @return 结果日期
     */
    fun withWeekDay(date: Date?, dayOfWeek: Int): Date
    {
        val cal = Calendar.getInstance()
        cal.time = date
        // For Sunday the date first moves one week ahead, then the day is set.
        cal.add(Calendar.WEEK_OF_MONTH, if (Calendar.SUNDAY == dayOfWeek) 1 else 0)
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return cal.getTime()
    }


    /**
     * 重新格式化日期
     *
     * @param dateStr 日期字符串
     * @param format  格式化模板
     *
     * @return 格式化后的日期字符串
     */
    fun reformatDate(dateStr: String, format: String): String
    {
        // Input must match yyyy-MM-dd. Otherwise the result is "".
        val date = parseDate(dateStr, DATE_FORMAT)
        return when (date != null)
        {
            true -> formatDate(date, format)

            else -> ""
        }
    }


    /**
     * 重新格式化日期时间
     *
     * @param dateStr 日期时间字符串
     * @param format  格式化模板
     *
     * @return 格式化后的日期字符串
     */
    fun reformatDateTime(dateStr: String, format: String): String
    {
        // Input must match yyyy-MM-dd HH:mm:ss. Otherwise the result is "".
        val date = parseDate(dateStr, DATE_TIME_FORMAT)
        return when (date != null)
        {
            true -> formatDate(date, format)

            else -> ""
        }
    }


    /**
     * 获取指定月份的月末
     *
     * @param month   月份
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatMonthEnd(month: Int, pattern: String?): String
    {
        val calendar = Calendar.getInstance()
        // month is an offset from the current month, not a month number. The offset is applied
        // before reading the maximum, so the end of the target month is used.
        calendar.add(Calendar.MONTH, month)

        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))

        return formatDate(calendar.time, pattern)
    }


    /**
     * 获取日期所在月份的天数
     *
     * @param date 日期
     *
     * @return 天数
     */
    fun getDaysInMonth(date: Date?): Int
    {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return calendar.getActualMaximum(Calendar.DATE)
    }


    /**
     * 获取指定月份的月初
     *
     * @param month   月份
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatMonthStart(month: Int, pattern: String?): String
    {

        val calendar = Calendar.getInstance()
        // Only the day is set to 1. The current time of day is kept.
        calendar.add(Calendar.MONTH, month)

        calendar.set(Calendar.DATE, 1)

        return formatDate(calendar.time, pattern)
    }


    /**
     * 格式化当前日期
     *
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatNow(pattern: String?): String
    {
        return formatDate(Date(), pattern)
    }


    /**
     * 在指定日期后几天的日期
     *
     * @param date    日期
     * @param day     天数
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatDateAfterDays(date: Date?, day: Int, pattern: String?): String
    {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, day)

        return formatDate(calendar.time, pattern)
    }


    /**
     * 当前时间在指定日期后几月日期的后一天
     *
     * @param month   月份
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatDayAfterMonths(month: Int, pattern: String?): String
    {
        val calendar = Calendar.getInstance()
        // Example: on Jan 31 of a leap year, month = 1 clamps to Feb 29, and the extra day gives
        // Mar 1.
        calendar.add(Calendar.MONTH, month)
        calendar.add(Calendar.DATE, 1)

        return formatDate(calendar.time, pattern)
    }


    /**
     * 当前时间在指定年数、再一个月及一天之后的日期
     *
     * @param year    年数
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatDayAfterYears(year: Int, pattern: String?): String
    {
        val calendar = Calendar.getInstance()
        // The order matters because each step may clamp. From Feb 29, one year gives Feb 28, then
        // Mar 28, then Mar 29.
        calendar.add(Calendar.YEAR, year)
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DATE, 1)

        return formatDate(calendar.time, pattern)
    }


    /**
     * 当前时间在指定日期后几月日期
     *
     * @param month   月份
     * @param pattern 日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatMonthOffset(month: Int, pattern: String?): String
    {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, month)

        return formatDate(calendar.time, pattern)
    }


    /**
     * 在指定日期后几天，并设为指定小时，分钟，秒，毫秒的毫秒数
     *
     * @param date   日期
     * @param day    天数
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     * @param ms     毫秒
     *
     * @return 毫秒数
     */
    fun getTimeMillisWithOffset(
            date: Date,
            day: Int,
            hour: Int,
            minute: Int,
            second: Int,
            ms: Int): Long
    {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The day offset is applied before the time fields are set. hour is HOUR_OF_DAY, 0–23.
        calendar.add(Calendar.DATE, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, ms)

        return calendar.timeInMillis
    }


    /**
     * 获取指定日期指定的属性（如月份，天，小时，分钟...）
     *
     * @param date       日期
     * @param calendaVal 属性
     *
     * @return 对应的属性值
     */
    fun getCalendarField(date: Date?, calendaVal: Int): Int
    {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // calendaVal is a Calendar field constant. For MONTH the value returned is 0-based.
        return calendar.get(calendaVal)
    }


    /**
     * 获取年度
     *
     * @param date 日期
     *
     * @return 年度
     */
    fun getYear(date: Date): Int
    {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return calendar.get(Calendar.YEAR)
    }


    /**
     * 判断两个日期是否在同一月份
     *
     * @param date    日期1
     * @param compare 日期2
     *
     * @return true 同一个月份，false 不是同一个月份
     */
    fun isSameMonth(date: Date?, compare: Date?): Boolean
    {
        val calendar = Calendar.getInstance()
        val newCal = Calendar.getInstance()
        calendar.time = date
        newCal.time = compare

        // The year must match too, so the same month in different years is false.
        return calendar.get(Calendar.YEAR) == newCal.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == newCal.get(Calendar.MONTH)
    }


    /**
     * 根据时间戳格式化日期
     *
     * @param timeMillis 时间戳
     * @param pattern    日期格式化模板
     *
     * @return 日期字符串
     */
    fun formatTimeMillis(timeMillis: Long?, pattern: String?): String
    {
        try
        {
            // A null timestamp gives "".
            if (timeMillis != null)
            {
                val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                return dateFormat.format(Date(timeMillis))
            }
        }
        catch (e: ParseException)
        {
            e.printStackTrace()
        }

        return ""
    }
}
