/*
 * Static shortcuts that each fetch the IdentifierClient instance for the given Context and forward
 * one identifier query to it, so callers never hold a client reference themselves.
 */
package identifier;

import android.content.Context;

public class IdentifierHelper {
    public static String getOaid(Context context) {
        return IdentifierClient.getInstance(context).getOaid();
    }

    public static String getVaid(Context context) {
        return IdentifierClient.getInstance(context).getVaid();
    }

    /**
     * The package name goes unchanged to the client's per-package lookup.
     */
    public static String getAppIdentifier(Context context, String packageName) {
        return IdentifierClient.getInstance(context).getAppIdentifier(packageName);
    }

    public static boolean isSupported(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }

    public static String getUdid(Context context, String packageName) {
        return IdentifierClient.getInstance(context).getUdid(packageName);
    }
}
