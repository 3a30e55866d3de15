/*
 * Builds a 42-cell month grid (six weeks of seven, Sunday first). It starts with the trailing days
 * of the previous month, then each day of the requested month flagged true, then days of the next
 * month flagged false. daysInMonth takes zero-based Calendar month constants, while buildMonthGrid
 * and the CalendarItems it creates use months 1 to 12.
 */
package com.media.hvfp.mall.widget;

import com.media.hvfp.mall.travel.entity.CalendarItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarGrid {
    /**
     * Gregorian rule: divisible by 4 but not by 100, or divisible by 400, so 1900 is not a leap
     * year and 2000 is.
     */
    public static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }
    /**
     * Any value outside the zero-based constants 0 to 11 yields 0.
     */
    public static int daysInMonth(int year, int month) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                if (isLeapYear(year)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return 0;
        }
    }

    public static List<CalendarItem> buildMonthGrid(int year, int month) {
        List<CalendarItem> result = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DATE);
        int weekDayColumn = calendar.get(Calendar.DAY_OF_WEEK); //周日为1,周一为2,往后以此类推
        int prevYear = month == 1 ? year - 1 : year;
        int prevMonth = month == 1 ? 12 : month - 1;
        // First previous-month day shown; prevMonth - 1 converts it to the zero-based constant. A
        // month starting on Wednesday gives column 4 and three leading cells, which after a 30-day
        // month are 28, 29 and 30.
        int premonthDays = daysInMonth(prevYear, prevMonth - 1) - weekDayColumn + 2;
        for (int i = 0; i < weekDayColumn - 1; i++) {
            result.add(new CalendarItem(prevYear, prevMonth, premonthDays++, false));
        }
        for (int i = 1; i <= daysInMonth; i++) {
            result.add(new CalendarItem(year, month, i, true));
        }
        // Fills the rest of six rows. A 31-day month starting on Saturday uses 6 leading cells
        // plus 31, so it gets 5 next-month days; the count never goes below zero.
        int nextMonthCount = 42 - result.size();
        for (int i = 1; i <= nextMonthCount; i++) {
            result.add(new CalendarItem(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, i, false));
        }
        return result;
    }
}
