/*
 * Static facade over lunar-calendar text: getLunarText and getLunarDate pass the Context to
 * SurfaceListener and return its string, while the deprecated init and getLegacyValue ignore their
 * arguments.
 */
package app.compat;

import android.content.Context;

import app.core.SurfaceListener;

public class LunarBridge {

    @Deprecated
    public static void init(String data, String pass, Context context, DateCallback callback) {}

    @Deprecated
    public static String getLunarText(Context context) {
        return SurfaceListener.getLunarText(context);
    }

    public static String getLunarDate(Context context) {
        return SurfaceListener.getLunarDate(context);
    }

    @Deprecated
    public static String getLegacyValue(String key, String dep, Context context) {
        return "";
    }
}
