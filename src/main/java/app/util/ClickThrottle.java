/*
 * Reports whether a call falls within three seconds of the last accepted call, using uptime since
 * boot; throttled calls do not move the window.
 */
package app.util;

import android.os.SystemClock;

public class ClickThrottle {

    public static final long THROTTLE_MS = 3000L;
    /**
     * With -1 the first call passes, e.g. now = 5000 gives 5001 >= 3000.
     */
    public static long lastCallTime = -1L;

    public static boolean isThrottled() {
        synchronized (ClickThrottle.class) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastCallTime < THROTTLE_MS) {
                return true;
            }
            lastCallTime = now;
            return false;
        }
    }
}
