/*
 * Thin helpers for reading and writing string entries in private SharedPreferences files.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Map;

public final class SharedPrefs {
    /**
     * Returns defValue when the key is absent.
     */
    public static String getStringFromPrefs(@NonNull Context context, String name, String key, String defValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putAll(@NonNull Context context, String name, @NonNull Map<String, String> items) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String key : items.keySet()) {
                editor.putString(key, items.get(key));
            }
            // commit writes synchronously and returns a success flag, which is ignored here.
            editor.commit();
        }
    }
}
