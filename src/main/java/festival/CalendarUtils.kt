package festival

import android.icu.util.ChineseCalendar

/**
 * Lunar-calendar helpers over the platform's ICU Chinese calendar.
 */
object CalendarUtils {
    /** ICU counts Chinese years from 2637 BC: lunar year y (e.g. 2024) is extended year y + 2637. */
    private const val EXTENDED_YEAR_OFFSET = 2637

    /**
     * Days (29 or 30) of the ordinary (non-leap) lunar month [month] (1..12) of lunar year [year].
     */
    fun getMonthDays(year: Int, month: Int): Int {
        val calendar = ChineseCalendar()
        calendar.clear()
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET)
        calendar.set(ChineseCalendar.MONTH, month - 1)
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0)
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1)
        return calendar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)
    }
}
