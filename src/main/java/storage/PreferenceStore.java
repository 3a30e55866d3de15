/*
 * Reads and writes single string preferences through SharedPrefs, encrypting values on write and
 * decrypting them on read with the key from SurfaceListener.getKey(). Both methods hold the
 * PreferenceStore class lock and swallow every Throwable, so a failure shows up only as a null
 * read or a skipped write.
 */
package storage;

import android.content.Context;

import androidx.annotation.Nullable;

import digest.SurfaceListener;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    @Nullable
    public static String getString(@Nullable Context context, String preferenceName, String keyName) {
        synchronized (PreferenceStore.class) {
            if (context == null || StringUtils.isEmpty(preferenceName) || StringUtils.isEmpty(keyName)) {
                return null;
            }
            try {
                String value = SharedPrefs.getStringFromPrefs(context, preferenceName, keyName, "");
                if (!StringUtils.isEmpty(value)) {
                    return SurfaceListener.decrypt(SurfaceListener.getKey(), value);
                }
                return null;
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    /**
     * Does nothing when a name is empty, the context is null, or encryption or the write fails;
     * otherwise it commits exactly one key.
     */
    public static void putSecureString(@Nullable Context context, String preferenceName, String keyName, String valueName) {
        synchronized (PreferenceStore.class) {
            if (!StringUtils.isEmpty(preferenceName) && !StringUtils.isEmpty(keyName)) {
                if (context != null) {
                    try {
                        String encrypted = SurfaceListener.encrypt(SurfaceListener.getKey(), valueName);
                        Map<String, String> map = new HashMap<>();
                        map.put(keyName, encrypted);
                        SharedPrefs.putAll(context, preferenceName, map);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
