// Stands in for AMap location SDK's listener (device location + vendor service).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
