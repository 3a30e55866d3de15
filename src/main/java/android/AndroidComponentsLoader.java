/*
 * Checks for an Android runtime and loads the EventBus Android components by reflection, so
 * callers need no compile-time link to Android classes. hasMainLooper looks up android.os.Looper
 * and calls its static getMainLooper; isImplementationAvailable only checks that the
 * implementation class resolves; loadImplementation builds it. Expected lookup failures become
 * false or null instead of exceptions.
 */
package android;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidComponentsLoader {

    public static final String IMPLEMENTATION_CLASS_NAME = "org.greenrobot.eventbus.android.AndroidComponentsImpl";

    public static boolean hasMainLooper() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            // The receiver is null because getMainLooper is static.
            Object mainLooper = getMainLooper.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        // Reached when any caught reflective lookup or invocation fails.
        return false;
    }

    public static boolean isImplementationAvailable() {
        try {
            Class.forName(IMPLEMENTATION_CLASS_NAME);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static AndroidComponents loadImplementation() {
        try {
            Class<? extends AndroidComponents> implClass = (Class<? extends AndroidComponents>)
                    Class.forName(IMPLEMENTATION_CLASS_NAME);
            // Requires a public no-argument constructor; without one the lookup throws and the
            // method returns null.
            Constructor<? extends AndroidComponents> constructor = implClass.getConstructor();
            return constructor.newInstance();
        } catch (Throwable t) {
            // May be ClassNotFoundException or NoClassDefFoundError
            return null;
        }
    }

}
