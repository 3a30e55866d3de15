// Stands in for Tencent MMKV (native-only): a key-value store kept in a properties file
// under <files dir>/mmkv/<id>, written through on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps only strings, in a Properties file that encode rewrites in full on each change, unlike
 * MMKV's memory-mapped storage. An encode returns false when the folder or file cannot be written.
 */
public class MMKV {
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty, like MMKV's OnErrorDiscard
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * Unlike MMKV, which throws when initialize was not called, this falls back to the current
     * application found by reflection and throws only if that lookup fails.
     */
    public static synchronized MMKV mmkvWithID(String mmapId) {
        if (rootDir == null) {
            initialize(currentApplication());
        }
        MMKV kv = INSTANCES.get(mmapId);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapId));
            INSTANCES.put(mmapId, kv);
        }
        return kv;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV.initialize(context) was not called", e);
        }
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
