/*
 * Stores app settings in one private SharedPreferences file named after the package with a
 * "_preferences" suffix, reached through a lazily created singleton. Each static helper first
 * calls getInstance, and that call is what fills the shared preferences field. Setters with the
 * suffix 2 or Sync write with commit, and Async setters write with apply. Any object can be saved
 * by serializing it with Java object streams and storing the bytes as a Base64 string.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储数据帮助类
 */
public class PreferenceHelper {

    /**
     * Static and shared by every instance, but only the Context constructor assigns it. It stays
     * null until getInstance(context) has run once.
     */
    public static SharedPreferences preferences;

    public static PreferenceHelper instance;

    public PreferenceHelper() {
    }

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation: only the Context from the first successful call is used, and later
     * calls ignore their argument.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper(context);
                }
            }
        }
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Each call returns a new editor, and its changes take effect only when that editor is
     * committed or applied.
     */
    public final SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    /**
     * commit writes to disk on the calling thread and returns a success flag, which this method
     * ignores.
     */
    public static void putBoolean2(Context context, String key, boolean value) {
        getInstance(context).getEditor().putBoolean(key, value).commit();
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, without
     * reporting failure.
     */
    public static void putBooleanAsync(Context context, String key, boolean value) {
        getInstance(context).getEditor().putBoolean(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getInstance(context).getPreferences().getBoolean(key, defaultValue);
    }

    public static void putString2(Context context, String key, String value) {
        getInstance(context).getEditor().putString(key, value).commit();
    }

    public static void putStringAsync(Context context, String key, String value) {
        getInstance(context).getEditor().putString(key, value).apply();
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue) {
        return getInstance(context).getPreferences().getString(key, defaultValue);
    }

    public static String getString2(Context context, String key) {
        return getStringWithDefault(context, key, null);
    }

    public static void putInt2(Context context, String key, int value) {
        getInstance(context).getEditor().putInt(key, value).commit();
    }

    public static void putIntAsync(Context context, String key, int value) {
        getInstance(context).getEditor().putInt(key, value).apply();
    }

    public static int getIntWithDefault(Context context, String key, int defaultValue) {
        return getInstance(context).getPreferences().getInt(key, defaultValue);
    }

    /**
     * A missing key and a stored 0 both return 0. Use contains2 to tell them apart.
     */
    public static int getInt2(Context context, String key) {
        return getIntWithDefault(context, key, 0);
    }

    public static void removeSync(Context context, String key) {
        getInstance(context).getEditor().remove(key).commit();
    }

    public static void removeAsync(Context context, String key) {
        getInstance(context).getEditor().remove(key).apply();
    }

    public static void clearSync(Context context) {
        getInstance(context).getEditor().clear().commit();
    }

    public static void clearAsync(Context context) {
        getInstance(context).getEditor().clear().apply();
    }

    public static boolean getBooleanDefaultFalse(Context context, String key) {
        return getBoolean2(context, key, false);
    }

    public static boolean contains2(Context context, String key) {
        return getInstance(context).getPreferences().contains(key);
    }

    /**
     * If writeObject throws, for example on a non-Serializable object, the exception is printed
     * and false is returned. Otherwise it returns true without checking commit's result. Only
     * closing a stream can throw IOException from here.
     */
    public <T> boolean putObject(Context context, String key, T obj) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // DEFAULT flags add line breaks to the encoded text, and getObject decodes with the
            // same flags.
            String encoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            PreferenceHelper.getInstance(context).getEditor().putString(key, encoded).commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            baos.close();
            if (oos != null) {
                oos.close();
            }
        }
        return false;
    }

    /**
     * Same as putObject, except the write goes through apply, so true does not mean the value has
     * reached disk.
     */
    public <T> boolean putObjectAsync(Context context, String key, T obj) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String encoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            PreferenceHelper.getInstance(context).getEditor().putString(key, encoded).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            baos.close();
            if (oos != null) {
                oos.close();
            }
        }
        return false;
    }

    /**
     * defaultValue must itself be Base64 of a serialized object, because it is decoded like a
     * stored value. A null string returns null. Invalid Base64 makes decode throw, since that call
     * sits outside the try. Deserialization errors are printed and return null. The cast is
     * unchecked, so a wrong T only fails where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(Context context, String key, String defaultValue) throws IOException {
        String encoded = PreferenceHelper.getInstance(context).getPreferences().getString(key, defaultValue);
        if (encoded == null) {
            return null;
        }
        byte[] bytes = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        T result = null;
        try {
            ois = new ObjectInputStream(bais);
            result = (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bais.close();
            if (ois != null) {
                ois.close();
            }
        }
        return result;
    }
}
