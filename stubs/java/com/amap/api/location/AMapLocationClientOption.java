// Stands in for AMap location SDK's client options (device location + vendor service).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    public enum GeoLanguage { DEFAULT, ZH, EN }

    /**
     * Stored but read by nothing in this stub, unlike the SDK, which uses it as the scheme of its
     * network location requests.
     */
    private static AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean gpsFirst;
    long httpTimeOut = 30000L;
    long interval = 2000L;
    boolean needAddress = true;
    boolean onceLocation;
    boolean onceLocationLatest;
    boolean sensorEnable;
    boolean wifiScan = true;
    boolean locationCacheEnable = true;
    GeoLanguage geoLanguage = GeoLanguage.DEFAULT;

    public static void setLocationProtocol(AMapLocationProtocol protocol) { locationProtocol = protocol; }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { locationMode = mode; return this; }

    public AMapLocationClientOption setGpsFirst(boolean v) { gpsFirst = v; return this; }

    public AMapLocationClientOption setHttpTimeOut(long v) { httpTimeOut = v; return this; }

    public AMapLocationClientOption setInterval(long v) { interval = v; return this; }

    public AMapLocationClientOption setNeedAddress(boolean v) { needAddress = v; return this; }

    public AMapLocationClientOption setOnceLocation(boolean v) { onceLocation = v; return this; }

    public AMapLocationClientOption setOnceLocationLatest(boolean v) { onceLocationLatest = v; return this; }

    public AMapLocationClientOption setSensorEnable(boolean v) { sensorEnable = v; return this; }

    public AMapLocationClientOption setWifiScan(boolean v) { wifiScan = v; return this; }

    public AMapLocationClientOption setLocationCacheEnable(boolean v) { locationCacheEnable = v; return this; }

    public AMapLocationClientOption setGeoLanguage(GeoLanguage v) { geoLanguage = v; return this; }
}
