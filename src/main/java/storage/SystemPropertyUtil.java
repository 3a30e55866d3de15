/*
 * Clears a system property, ignoring any error, and always returns an empty string rather than the
 * previous value.
 */
package storage;

import androidx.annotation.NonNull;

public final class SystemPropertyUtil {
    @NonNull
    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable ignored) {
        }
        return "";
    }
}
