/*
 * Encrypts a value with SurfaceListener's key and commits it under one preference key, doing
 * nothing on bad arguments or on any failure.
 */
package storage;

import android.content.Context;

import androidx.annotation.Nullable;

import digest.SurfaceListener;
import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceWriter {
    /**
     * static synchronized locks PreferenceWriter.class, which is a different lock from the one
     * PreferenceStore holds.
     */
    public static synchronized void putSecureStringSync(@Nullable Context context, @Nullable String preferenceName, @Nullable String keyName, @Nullable String valueName) {
        if (StringUtils.isEmpty(preferenceName) || StringUtils.isEmpty(keyName) || context == null) {
            return;
        }
        try {
            String encrypted = SurfaceListener.encrypt(SurfaceListener.getKey(), valueName);
            Map<String, String> map = new HashMap<>();
            map.put(keyName, encrypted);
            SharedPrefs.putAll(context, preferenceName, map);
        } catch (Throwable t) {
        }
    }
}
