/*
 * Turns a "yyyy-MM-dd" string into a weekday name or a short month-day label; both functions parse
 * the string to epoch milliseconds through DateUtil first.
 */
package com.media.hvfp.mall.widget

import java.util.Calendar

/**
 * Labels for a "yyyy-MM-dd" travel date in the booking calendar strip.
 */
object DateUtils2 {
    private const val PATTERN = "yyyy-MM-dd"
    private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** "2024-05-06" → "周一". */
    fun formatWeek(date: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = DateUtil.parseDateMillis(date, PATTERN)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekNames,
        // which starts at 周日.
        return weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** "2024-05-06" → "05-06". */
    fun formatDate(date: String): String =
        DateUtil.formatMonthDayShort(DateUtil.parseDateMillis(date, PATTERN))
}
