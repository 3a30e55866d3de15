// Stands in for NCalendar (com.necer; not on Maven Central): page or checked dates changed, with the checked dates of the page and of all pages.
package com.necer.listener;

import com.necer.enumeration.DateChangeBehavior;

import java.time.LocalDate;
import java.util.List;

public interface OnCalendarMultipleChangedListener {
    void onCalendarChange(int year, int month, List<LocalDate> currPagerCheckedList, List<LocalDate> totalCheckedList,
                          DateChangeBehavior dateChangeBehavior);
}
