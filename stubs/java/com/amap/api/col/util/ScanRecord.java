// Stands in for the AMap location SDK's internal scan result type (com.amap.api.col.*):
// one scanned wifi access point or cell, identified by id, with the value LocationCache compares.
package com.amap.api.col.util;

public interface ScanRecord {
    long getId();

    int getValue();
}
