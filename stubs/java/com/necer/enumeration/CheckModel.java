// Stands in for NCalendar (com.necer; not on Maven Central): how dates get checked.
package com.necer.enumeration;

public enum CheckModel { SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE }
