/*
 * Wraps one named private SharedPreferences file, reading straight from it and batching writes in
 * a lazily created editor that reaches disk only when commit() runs. putString and remove create
 * the editor on demand and refuse the key "t", which commit() fills with the current time unless
 * skipTimestamp is set. With a null Context no file is opened, so reads return "" and writes are
 * dropped.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import util.StringUtils;

public class PreferenceStore {

    public Context context;
    public String prefsName;
    public boolean skipTimestamp;

    public SharedPreferences.Editor editor = null;
    public SharedPreferences prefs = null;

    public PreferenceStore(Context context, String str, String prefsName, boolean b, boolean timestamp) {
        this.skipTimestamp = timestamp;
        this.prefsName = prefsName;
        this.context = context;

        if (context != null) {
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    /**
     * The editor is kept across calls and never cleared, so puts and removes accumulate until
     * commit() and later writes keep using the same editor.
     */
    public final void ensureEditor() {
        if (editor == null && prefs != null) {
            this.editor = prefs.edit();
        }
    }

    public boolean commit() {
        long now = System.currentTimeMillis();
        boolean success = true;

        // With no pending edits the editor is null, so nothing is written, not even the timestamp,
        // and true is returned.
        if (this.editor != null) {
            if (!skipTimestamp && prefs != null) {
                this.editor.putLong("t", now);
            }
            success = this.editor.commit();
        }

        // Reopens the handle from the Context after the write.
        if (this.prefs != null && this.context != null) {
            this.prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        }

        return success;
    }

    public String getString(String key) {
        if (this.prefs != null) {
            // A missing key and an empty stored value both come back as "".
            String value = prefs.getString(key, "");
            if (!StringUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public void putString(String key, String value) {
        // Empty keys and the timestamp key are ignored so callers cannot overwrite the value
        // commit() stamps.
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public void remove(String key) {
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(key);
        }
    }
}
