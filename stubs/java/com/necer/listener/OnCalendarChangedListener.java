// Stands in for NCalendar (com.necer; not on Maven Central): page or checked date changed (single check modes); localDate is null when the page has no checked date.
package com.necer.listener;

import com.necer.enumeration.DateChangeBehavior;

import java.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
