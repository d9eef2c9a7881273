/*
 * Drives three wheel views (year, month, day), found in the given root view, and turns their
 * positions into a Date for an optional listener. Construction wires each wheel's selection
 * listener and then fills the wheels: a descending 100-year list that ends at the end date's year,
 * months "01" to "12", and a day list sized for the shown year and month, all set to today where
 * the lists allow. Picking a year or month rebuilds the day list before the date is read, so the
 * day index stays within the new month. setDateRange and reset rebuild every wheel from scratch.
 */
package io.orange.exchange.mvp.dialog

import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import io.orange.exchange.R
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.utils.DateUtils
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class NewWheelDate(private val rootView: View, var dateSelectedListener: ((dateText: String, date: Date) -> Unit)? = null) {


    var yearWheel: WheelView? = null
    var monthWheel: WheelView? = null
    var dayWheel: WheelView? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var years: ArrayList<String>? = null
    private var months: ArrayList<String>? = null
    private var dayFormat = "yyyyMMDD"
    private var monthFormat = "yyyyMM"


    /**
     * Parses the text under each wheel's current position. The month label "02" becomes Calendar
     * month 1 because Calendar months count from zero. The time of day is that of the call, since
     * the Calendar starts from now and only year, month and day are set.
     */
    private fun readWheelDate(): Date {
        val year = yearWheel?.let { it.adapter?.getItem(it.currentItem) }
        val month = monthWheel?.let { it.adapter?.getItem(it.currentItem) }
        val day = dayWheel?.let { it.adapter?.getItem(it.currentItem) }
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year.toString().toInt())
        cal.set(Calendar.MONTH, month.toString().toInt() - 1)
        cal.set(Calendar.DAY_OF_MONTH, day.toString().toInt())
        return cal.time
    }

    /**
     * dataStr is the year text followed by the two-digit month, so "202002" gives year 2020; the
     * month itself is read from the month wheel at pos.
     */
    private fun createDayList(pos: Int, dataStr: String): List<String> {
        Logger.debug("日期数据：getDayList" + ", dataStr = " + dataStr + ", yearMonthFormat = " + monthFormat)

        val cal: Calendar = Calendar.getInstance()
        // Setting day 1 first keeps the computed date inside the target month; otherwise a day
        // such as the 31st set into a shorter month would roll into the next month and give the
        // wrong day count.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.YEAR, dataStr.substring(0, dataStr.length - 2).toInt())
        cal.set(Calendar.MONTH, monthWheel?.adapter?.getItem(pos).toString().toInt() - 1)
        val days = DateUtils.getDaysInMonth(cal.time)
        val dayList = ArrayList<String>()
        // For a count of 28 the list runs "01" to "28", so index i holds day i + 1.
        for (i in 1..days) {
            dayList.add(formatTwoDigits(i))
        }
        return dayList
    }

    private fun formatTwoDigits(value: Int): String {
        return formatNumber(value, "00")
    }

    /**
     * DecimalFormat pads to the pattern's zeros, e.g. 7 with "00" gives "07".
     */
    fun formatNumber(time: Int, format: String?): String {
        val df = DecimalFormat(format)
        return df.format(time.toLong())
    }

    /**
     * Labels sit at indexes 0 to 11, so a wheel index equals the zero-based Calendar month; the
     * list is also kept in months for getYearMonth.
     */
    private fun createMonthList(): ArrayList<String>? {
        months = ArrayList()
        for (i in 1..12) {
            months?.add(formatNumber(i, "00"))
        }
        return months
    }

    /**
     * Needs endDate, which initWheel sets before calling this. An end year N yields "N", "N-1"
     * down to "N-99", newest first, kept in years.
     */
    private fun createYearList(): ArrayList<String>? {
        val currentYear = DateUtils.getYear(endDate!!)
        years = ArrayList()
        for (i in 0..99) {
            val j = currentYear - i
            years?.add("$j")
        }
        return years
    }

    /**
     * Joins the year under the year wheel (index 0 if there is no wheel) with the month label at
     * pos, e.g. "2020" and "03" give "202003"; years and months must already be built.
     */
    private fun getYearMonth(pos: Int): String {
        val dataStr = years!![yearWheel?.currentItem ?: 0] + months!![pos]
        Logger.debug("日期数据：$dataStr")
        return dataStr
    }

    /**
     * Missing range ends get defaults, with the end set to now, so createYearList can read
     * endDate.
     */
    private fun initWheel() {
        if (startDate == null) {
            startDate = DateUtils.parseDate(DateUtils.formatDayAfterMonths(-4, "yyyy-MM-dd"), "yyyy-MM-dd")
        }
        if (endDate == null) {
            endDate = Date()
        }
        createYearList()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentDay = Calendar.getInstance().get(Calendar.DATE)
        val foundIndex = years!!.indexOf("$currentYear")

        // Not found (-1) falls back to index 0, the newest year, which happens when the end date
        // lies in an earlier year than today.
        val yearIndex = if (foundIndex > 0) {
            foundIndex
        } else {
            0
        }
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        yearWheel?.setCyclic(false)
        yearWheel?.adapter = ArrayWheelAdapter(years)
        yearWheel?.setCurrentItem(yearIndex)

        monthWheel?.setCyclic(false)
        monthWheel?.setAdapter(ArrayWheelAdapter(createMonthList()))
        // The zero-based current month is used directly as the wheel index, matching the "01" to
        // "12" list.
        monthWheel?.setCurrentItem(currentMonth)

        dayWheel?.setCyclic(false)
        // Must run after the year wheel's position is set, since getYearMonth reads it to pick the
        // year whose month length sizes the day list.
        val dataStr = getYearMonth(currentMonth)
        val days = createDayList(currentMonth, dataStr = dataStr)
        dayWheel?.setAdapter(ArrayWheelAdapter(days))
        // Today's day of month minus one is the index of its label in the day list.
        dayWheel?.setCurrentItem(currentDay - 1)
    }

    private fun initViews() {
        yearWheel = rootView.findViewById(R.id.year)
        monthWheel = rootView.findViewById(R.id.month)
        dayWheel = rootView.findViewById(R.id.day)
        monthWheel?.setOnItemSelectedListener { index ->
            onMonthSelected(index)
        }
        dayWheel?.setOnItemSelectedListener { index ->
            onDaySelected(index)
        }
        yearWheel?.setOnItemSelectedListener { index ->
            onYearSelected(index)
        }
    }

    /**
     * The day list is rebuilt before the read so the day used lies within the newly chosen month.
     */
    private fun onMonthSelected(index: Int) {
        rebuildDayList(index)
        val date = readWheelDate()
        val dateText = DateUtils.formatDate(date, "yyyy-MM-dd")
        Logger.debug("格式化数据：$dateText,$date")
        dateSelectedListener?.invoke(dateText, date)
    }

    private fun onDaySelected(index: Int) {
        val date = readWheelDate()
        val dateText = DateUtils.formatDate(date, "yyyy-MM-dd")
        Logger.debug("格式化数据：$dateText,$date")
        dateSelectedListener?.invoke(dateText, date)
    }

    /**
     * If the previous day index is past the new list's end it moves to the last day, e.g. index 30
     * ("31") becomes 29 when switching to a 30-day month.
     */
    private fun rebuildDayList(monthIndex: Int) {
        val days = createDayList(monthIndex, getYearMonth(monthIndex))
        dayWheel?.setAdapter(ArrayWheelAdapter(days))
        dayWheel?.let { if (it.currentItem >= days.size) it.setCurrentItem(days.size - 1) }
    }

    /**
     * The year alone can change February's length, so the day list is rebuilt for the month
     * currently shown.
     */
    private fun onYearSelected(index: Int) {
        rebuildDayList(monthWheel?.currentItem ?: 0)
        val date = readWheelDate()
        val dateText = DateUtils.formatDate(date, "yyyy-MM-dd")
        Logger.debug("格式化数据：$dateText,$date")
        dateSelectedListener?.invoke(dateText, date)
    }

    val selectedDateText: String
        get() = DateUtils.formatDate(readWheelDate(), "yyyy-MM-dd")
    val selectedDate: Date?
        get() = readWheelDate()

    /**
     * Clearing both ends makes initWheel fall back to its defaults, with the end at the moment of
     * the call.
     */
    fun reset() {
        startDate = null
        endDate = null
        initWheel()
    }

    /**
     * current becomes the end date, which sets the newest year on the year wheel; start is kept as
     * given and only replaced by a default when null.
     */
    fun setDateRange(start: Date?, current: Date?) {
        endDate = current
        startDate = start
        initWheel()
    }

    /**
     * Views must be found before initWheel so the adapters land on the wheels; as the last member,
     * this block runs after every property initializer.
     */
    init {
        initViews()
        initWheel()
    }
}
