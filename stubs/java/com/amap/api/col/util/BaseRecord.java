// Stands in for the AMap location SDK's internal record base type (com.amap.api.col.*):
// a location record tagged with its source kind ("gps", "wifi", "cell").
package com.amap.api.col.util;

public abstract class BaseRecord {
    public final String kind;

    protected BaseRecord(String kind) {
        this.kind = kind;
    }
}
