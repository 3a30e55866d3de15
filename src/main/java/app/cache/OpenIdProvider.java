/*
 * Finds the running Application through reflection, hands it to the Callback singleton, and then
 * reads device identifiers from that singleton. Each getter passes its argument's application
 * context to getIdentifier, together with one of the singleton's key fields. The reflected Method
 * is cached in a static field that all later calls share.
 */
package app.cache;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * App OAID管理对象
 */
public class OpenIdProvider {

    public static final String TAG = "OpenIdHelper";
    /**
     * Filled on the first isSupported call and reused afterwards, so the class and method lookup
     * runs only while this is still null.
     */
    public static Method currentAppMethod;

    /**
     * 通过当前Application初始化
     *
     * @return 返回初始化的判断结果
     */
    public static boolean isSupported() {
        Context app = null;
        try {
            if (currentAppMethod == null) {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                currentAppMethod = activityThread.getMethod("currentApplication");
                currentAppMethod.setAccessible(true);
            }
            // 因为该方法是静态方法，invoke的调用者会被忽略,所以传入null即可
            app = (Context) currentAppMethod.invoke(null);
        } catch (Exception e) {
            // Any reflection failure is only logged; app stays null, and the method then returns
            // false.
            Log.e(TAG, "ActivityThread:currentApplication --> " + e.toString());
        }

        if (app == null) {
            return false;
        } else {
            // The result of init is returned as this method's result.
            return Callback.getInstance().init(app, false);
        }
    }

    /**
     * 获取oaid
     *
     * @param con 上下文
     * @return 返回oaid
     */
    public static String getOaid(Context con) {
        Callback callback = Callback.getInstance();
        return callback.getIdentifier(con.getApplicationContext(), callback.oaidKey);
    }

    /**
     * 获取vaid
     *
     * @param con 上下文
     * @return 返回vaid
     */
    public static String getVaid(Context con) {
        Callback callback = Callback.getInstance();
        return callback.getIdentifier(con.getApplicationContext(), callback.vaidKey);
    }

    /**
     * 获取aaid
     *
     * @param con 上下文
     * @return 返回aaid
     */
    public static String getAaid(Context con) {
        Callback callback = Callback.getInstance();
        return callback.getIdentifier(con.getApplicationContext(), callback.aaidKey);
    }

    /**
     * 获取udid
     *
     * @param con 上下文
     * @return 返回udid
     */
    public static String getUdid(Context con) {
        Callback callback = Callback.getInstance();
        return callback.getIdentifier(con.getApplicationContext(), callback.udidKey);
    }

    /**
     * 设置调试模式
     *
     * @param debug 设置是否调试
     */
    public static void setDebugMode(boolean debug) {
        // The instance is fetched before the static setter runs, so the singleton already exists
        // when debug mode is set.
        Callback.getInstance();
        Callback.setDebug(debug);
    }

}
