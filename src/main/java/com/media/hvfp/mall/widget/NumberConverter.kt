package com.media.hvfp.mall.widget

import java.util.Calendar

/**
 * Day numbers of travel itineraries and booking dates.
 */
object NumberConverter {
    private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * Chinese numeral of [number] (0..99), as in "第三天": 3 → "三", 10 → "十", 12 → "十二",
     * 20 → "二十", 21 → "二十一". Other values are given in Arabic digits.
     */
    fun convert(number: Int): String {
        if (number !in 0..99) return number.toString()
        if (number < 10) return digits[number]
        val tens = number / 10
        val ones = number % 10
        return (if (tens == 1) "" else digits[tens]) + "十" + (if (ones == 0) "" else digits[ones])
    }

    /** The date [days] days after today, as "yyyy-MM-dd". */
    fun getDate(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return DateUtil.formatDate(calendar.timeInMillis)
    }
}
