/*
 * Builds calendar grids and compares dates for a calendar view. A tag of 301 makes weeks start on
 * Monday, and any other value makes them start on Sunday. The grid and week builders step back to
 * the start of the week and then count forward one day at a time. The distance methods first snap
 * both ends to the start of a month or week.
 */
package app.calendar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

object CalendarUtils {

    // firstDayOfWeekTag 为 301 时以周一作为每周第一天，否则以周日
    fun getMonthCalendarDates(
        localDate: LocalDate,
        firstDayOfWeekTag: Int,
        isSixWeek: Boolean
    ): List<LocalDate> {
        val firstDayOfWeek = if (firstDayOfWeekTag == 301) {
            DayOfWeek.MONDAY
        } else {
            DayOfWeek.SUNDAY
        }
        val firstDayDate = localDate.with(TemporalAdjusters.firstDayOfMonth())
        val lastDayDate = localDate.with(TemporalAdjusters.lastDayOfMonth())
        // Steps back from the 1st of the month to the start of the week. If the 1st is a Wednesday
        // (3) and weeks start on Monday (1), it moves 3-1 = 2 days. If weeks start on Sunday (7),
        // it moves 3-7+7 = 3 days.
        var currDate = firstDayDate.minusDays(
            (firstDayDate.dayOfWeek.value - firstDayOfWeek.value +
                    if (firstDayOfWeek.value > firstDayDate.dayOfWeek.value) {
                        7
                    } else {
                        0
                    }).toLong()
        )
        val dateList = mutableListOf<LocalDate>()
        while (dateList.size < 35) {
            dateList.add(currDate)
            currDate = currDate.plusDays(1)
        }

        // Grows the grid to six weeks when asked to, or when the first 35 cells end before the
        // month's last day. For example, a 31-day month whose 1st is a Saturday, with weeks
        // starting on Sunday, begins 6 days early, so 35 cells only reach day 29.
        if (isSixWeek ||
            (dateList[dateList.size - 1] < lastDayDate)
        ) {
            while (dateList.size < 42) {
                dateList.add(currDate)
                currDate = currDate.plusDays(1)
            }
        }

        return dateList
    }

    fun monthsBetween(startDate: LocalDate, endDate: LocalDate): Int {
        // Reversed arguments give the same count, negated.
        if (startDate.isAfter(endDate)) {
            return -monthsBetween(endDate, startDate)
        }
        // Snapping to the 1st ignores the day of the month, so the 31st of one month and the 1st
        // of the next are 1 apart.
        val firstDate1 = LocalDate.of(startDate.year, startDate.month, 1)
        val firstDate2 = LocalDate.of(endDate.year, endDate.month, 1)
        return ChronoUnit.MONTHS.between(firstDate1, firstDate2)
            .toInt()
    }

    fun weeksBetween(date1: LocalDate, date2: LocalDate, firstDayOfWeekTag: Int): Int {
        val firstDayOfWeek = if (firstDayOfWeekTag == 301) {
            DayOfWeek.MONDAY
        } else {
            DayOfWeek.SUNDAY
        }
        // Both dates are snapped to the start of their week, so the day gap is a multiple of 7,
        // and the result is negative when date2 is earlier.
        return (ChronoUnit.DAYS.between(
            date1.with(
                TemporalAdjusters.previousOrSame(firstDayOfWeek)
            ),
            date2.with(
                TemporalAdjusters.previousOrSame(firstDayOfWeek)
            )
        ) / 7).toInt()
    }

    fun isSameMonth(date1: LocalDate, date2: LocalDate): Boolean =
        date1.year == date2.year && date1.monthValue == date2.monthValue

    fun getWeekDates(localDate: LocalDate, firstDayOfWeekTag: Int): List<LocalDate> {
        val firstDayOfWeek = if (firstDayOfWeekTag == 301) {
            DayOfWeek.MONDAY
        } else {
            DayOfWeek.SUNDAY
        }
        val monday = localDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val dateList = mutableListOf<LocalDate>()
        for (i in 0..6) {
            dateList.add(monday.plusDays(i.toLong()))
        }
        return dateList
    }

    fun isToday(date: LocalDate?): Boolean {
        // Uses the system clock in the default time zone; a null date is never today.
        return date != null && LocalDate.now().isEqual(date)
    }

    /**
     * 是否为下个月
     * */
    fun isNextMonth(date1: LocalDate, date2: LocalDate): Boolean {
        // Compares only month numbers, not years.
        val nextDate2 = date2.plusMonths(1)
        return date1.monthValue == nextDate2.monthValue
    }

    /**
     * 是否为上个月
     * */
    fun isPreviousMonth(date1: LocalDate, date2: LocalDate): Boolean {
        val previousDate2 = date2.plusMonths(-1)
        return date1.monthValue == previousDate2.monthValue
    }
}
