// Stands in for NCalendar (com.necer; not on Maven Central): month or week display.
package com.necer.enumeration;

public enum CalendarState { MONTH, WEEK }
