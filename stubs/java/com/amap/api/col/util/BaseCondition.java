// Stands in for the AMap location SDK's internal condition base type (com.amap.api.col.*):
// a switch that a subclass answers.
package com.amap.api.col.util;

public abstract class BaseCondition {
    public abstract boolean isEnabled();
}
