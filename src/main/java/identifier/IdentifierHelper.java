package identifier;

import android.content.Context;

/**
 * Each method calls IdentifierClient.getInstance on every use and holds no state of its own.
 * Client results are returned unchanged.
 */
public class IdentifierHelper {
    public static String getOaid(Context context) {
        IdentifierClient vmsIdManager = IdentifierClient.getInstance(context);
        return vmsIdManager.getOaid();
    }

    public static String getVaid(Context context) {
        IdentifierClient vmsIdManager = IdentifierClient.getInstance(context);
        return vmsIdManager.getVaid();
    }

    public static String getAppIdentifier(Context context, String packageName) {
        IdentifierClient vmsIdManager = IdentifierClient.getInstance(context);
        return vmsIdManager.getAppIdentifier(packageName);
    }

    public static boolean isSupported(Context context) {
        IdentifierClient vmsIdManager = IdentifierClient.getInstance(context);
        return vmsIdManager.isSupported();
    }

    public static String getUdid(Context context, String packageName) {
        IdentifierClient vmsIdManager = IdentifierClient.getInstance(context);
        return vmsIdManager.getUdid(packageName);
    }
}
