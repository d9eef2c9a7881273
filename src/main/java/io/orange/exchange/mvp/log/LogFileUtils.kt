/*
 * Helpers for the logger that create the log directory, format dates for file names and
 * timestamps, delete single files, and count calendar days between dates so old logs can be aged
 * out.
 */
package io.orange.exchange.mvp.log

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object LogFileUtils {

    /**
     * Create Dir
     */
    fun createDir(path: String?): File {
        val f = File(path)
        // mkdirs returns true only when it created the directory on this call, so an existing
        // directory is returned with no log line.
        if (f.mkdirs()) {
            Logger.error(String.format("createDirFile: path = %s", f.absolutePath))
        }
        return f
    }

    /**
     * date转换为String
     */
    fun formatDate(date: Date?, formatPattern: String?): String {
        try {
            val df = SimpleDateFormat(formatPattern, Locale.getDefault())
            return df.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Delete File
     */
    fun deleteFile(deleteFile: File?): Boolean {
        // Gives false for null, missing or directory paths without touching them; otherwise
        // returns whether delete succeeded.
        return !(deleteFile == null || !deleteFile.exists() || deleteFile.isDirectory) && deleteFile.delete()
    }

    /**
     * Date 转换为天
     */
    fun daysBetween(from: Date?, to: Date?): Int {
        val fromCalendar = Calendar.getInstance()
        fromCalendar.time = from
        val toCalendar = Calendar.getInstance()
        toCalendar.time = to
        val fromDayOfYear = fromCalendar[Calendar.DAY_OF_YEAR]
        val toDayOfYear = toCalendar[Calendar.DAY_OF_YEAR]
        val fromYear = fromCalendar[Calendar.YEAR]
        val toYear = toCalendar[Calendar.YEAR]
        // Day-of-year ignores the time of day; across years, each whole year in between is added,
        // or subtracted when to is earlier, using the leap rule. Example: day 365 of a non-leap
        // year to day 1 of the next gives 365 + (1 - 365) = 1.
        if (fromYear != toYear) {
            var days = 0
            for (i in fromYear until toYear) {
                days += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) 366 else 365
            }
            for (i in toYear until fromYear) {
                days -= if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) 366 else 365
            }
            return days + (toDayOfYear - fromDayOfYear)
        } else return toDayOfYear - fromDayOfYear
    }
}
