/*
 * KeyProvider for Bundle values, taking each key from KeyUtils.bundleKey.
 */
package app.util.keys;

import android.os.Bundle;

import stacktrace.KeyUtils;

public class BundleKeyProvider implements KeyProvider<Bundle> {
    @Override
    public String getKey(Bundle value) {
        return KeyUtils.bundleKey(value);
    }
}
