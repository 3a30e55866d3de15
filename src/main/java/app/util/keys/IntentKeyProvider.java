/*
 * KeyProvider for Intent values, taking each key from KeyUtils.intentKey.
 */
package app.util.keys;

import android.content.Intent;

import stacktrace.KeyUtils;

public class IntentKeyProvider implements KeyProvider<Intent> {
    @Override
    public String getKey(Intent value) {
        return KeyUtils.intentKey(value);
    }
}
