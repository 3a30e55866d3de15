/*
 * Writes messages to the Android log under one tag, at error, debug, warn or info level, only
 * while the static debug flag is set; buildMessage joins a message with its key/value arguments.
 */
package openid;

import android.util.Log;

public class OpenIdLogger {
    public static final String TAG = "OpenId";
    public static boolean debug;

    /**
     * Logs the new setting before applying it, so this line appears whether debug was on or off.
     */
    public static void setDebug(boolean debug) {
        Log.d(TAG, "setDebug:" + debug);
        OpenIdLogger.debug = debug;
    }

    /**
     * Null keys or values become empty strings before formatting.
     */
    public static String formatPair(Object key, Object value){
        if(key == null) {
            key = "";
        }
        if(value == null) {
            value = "";
        }
        return String.format("", key, value);
    }

    // Appends the arguments as comma separated key/value pairs; a trailing odd argument is appended as is.
    public static String buildMessage(String msg, Object... args){
        // A null message with arguments becomes a dash; only when both are null is the result
        // empty.
        if(msg == null && args == null) {
            return "";
        }
        StringBuilder message = new StringBuilder();
        msg = msg == null ? "-" : msg;
        message.append(String.format("", msg));
        if(args != null){
            int len = args.length;
            int i = 0;

            while(i + 1 < args.length) {
                message.append(formatPair(args[i], args[i + 1]));
                // A comma follows a pair only when more arguments come after it: four arguments
                // give pair, comma, pair, and five give pair, comma, pair, comma, then the fifth
                // argument.
                if(i + 1 < len - 1) {
                    message.append(",");
                }
                i += 2;
            }

            if(i == args.length - 1) {
                message.append(args[i]);
            }
        }
        return message.toString();
    }

    public static void logError(String msg, Object... args) {
        if(debug) {
            Log.e(TAG, buildMessage(msg, args));
        }
    }

    public static void logDebug(String msg, Object... args) {
        if(debug) {
            Log.d(TAG, buildMessage(msg, args));
        }
    }

    public static void logWarn(String msg, Object... args) {
        if(debug) {
            Log.w(TAG, buildMessage(msg, args));
        }
    }

    public static void logInfo(String msg, Object... args) {
        if(debug) {
            Log.i(TAG, buildMessage(msg, args));
        }
    }
}
