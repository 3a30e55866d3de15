// Stands in for AMap location SDK's client (device location + vendor service): reports the
// location given by the system properties amap.location.lat / amap.location.lng (default: a fixed
// point, DEFAULT_LAT/DEFAULT_LNG), amap.location.city / amap.location.address and the nearest POI's
// name amap.location.poi, on the main
// thread, once or every interval ms until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final double DEFAULT_LAT = 39.90923;
    public static final double DEFAULT_LNG = 116.397428;

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    /**
     * Only a null context throws here; the SDK also refuses to build the client before the privacy
     * calls, while this stub checks consent only when each report is made.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            listener.onLocationChanged(current());
            // Of the option, only onceLocation and interval are read; mode, GPS priority, timeout,
            // cache, address and the other settings change nothing here, whereas the SDK uses them
            // to choose how it locates.
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    private static AMapLocation current() {
        AMapLocation location = new AMapLocation("lbs");
        if (!(privacyShown && privacyAgreed)) {
            location.setErrorCode(555570); // privacy not agreed: the SDK refuses to locate
            return location;
        }
        location.setLatitude(parse(System.getProperty("amap.location.lat"), DEFAULT_LAT));
        location.setLongitude(parse(System.getProperty("amap.location.lng"), DEFAULT_LNG));
        location.setCity(System.getProperty("amap.location.city", ""));
        location.setAddress(System.getProperty("amap.location.address", ""));
        location.setPoiName(System.getProperty("amap.location.poi", ""));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static double parse(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
