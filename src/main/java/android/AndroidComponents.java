package android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

/**
 * Fields are final and set only through subclass constructors.
 */
public abstract class AndroidComponents {
    public static final AndroidComponents INSTANCE;

    static {
        // Set once at class load; stays null off Android or when the implementation fails to load.
        if (AndroidComponentsLoader.hasMainLooper()) {
            INSTANCE = AndroidComponentsLoader.loadImplementation();
        } else {
            INSTANCE = null;
        }
    }

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    /**
     * Tells whether the Android components are available.
     */
    public static boolean isPresent() {
        return getInstance() != null;
    }

    /**
     * May return null if Android components were not found in the classpath.
     */
    public static AndroidComponents getInstance() {
        return INSTANCE;
    }
}
