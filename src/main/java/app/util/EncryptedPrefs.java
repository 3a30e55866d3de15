/*
 * Stores string values in the app's default SharedPreferences, encrypted by TripleDesCipher with a
 * key built from the package name and the preference key as third argument. Every accessor is
 * synchronized on the class and logs exceptions instead of throwing. When a non-empty value yields
 * an empty encryption or decryption result, a statistics event carrying the key and value is
 * recorded.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.crypto.TripleDesCipher;
import app.stats.StatisticsReporter;
import app.trade.TradeContext;

public class EncryptedPrefs {

    public static String cachedKey;

    public static synchronized boolean hasKey(Context context, String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
        } catch (Throwable t) {
            SdkLog.logThrowable(t);
            return false;
        }
    }

    public static synchronized String getDecrypted(TradeContext ctx, Context context, String key, String defaultVal) {
        String result = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String stored = prefs.getString(key, null);
            // Only an absent key yields the default; an empty stored string skips decryption and
            // returns null, and so does any exception.
            if (stored == null) {
                return defaultVal;
            }

            if (!TextUtils.isEmpty(stored)) {
                result = TripleDesCipher.decrypt(deriveKey(context), stored, key);
            }

            if (!TextUtils.isEmpty(stored) && TextUtils.isEmpty(result)) {
                StatisticsReporter.recordEvent(ctx, "cp", "TriDesEncryptError", String.format("%s,%s", key, stored));
            }
        } catch (Exception e) {
            SdkLog.logThrowable(e);
        }
        return result;
    }

    public static synchronized void putEncrypted(TradeContext ctx, Context context, String key, String value) {
        try {
            // The encrypted result is written even when empty, and apply() saves it
            // asynchronously.
            String encrypted = TripleDesCipher.encrypt(deriveKey(context), value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                StatisticsReporter.recordEvent(ctx, "cp", "TriDesDecryptError", String.format("%s,%s", key, value));
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encrypted).apply();
        } catch (Throwable t) {
            SdkLog.logThrowable(t);
        }
    }

    public static synchronized void removeKey(Context context, String key) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
        } catch (Throwable t) {
            SdkLog.logThrowable(t);
        }
    }

    public static String deriveKey(Context context) {
        // The key is derived once per process from whichever Context arrives first and reused
        // afterwards.
        if (TextUtils.isEmpty(cachedKey)) {
            String pkg = "";
            try {
                pkg = context.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                SdkLog.logThrowable(t);
            }
            // Pad the package name to build a deterministic 24-char key
            String padded = (pkg + "0000000000000000000000000000").substring(0, 24);
            // Example: a 15-character package name gets nine zeros appended; names longer than 24
            // characters are cut to 24.
            cachedKey = padded;
        }
        return cachedKey;
    }
}
