// Stands in for NCalendar (com.necer; not on Maven Central): what changed the shown date.
package com.necer.enumeration;

public enum DateChangeBehavior { INITIALIZE, CLICK, PAGE, API }
