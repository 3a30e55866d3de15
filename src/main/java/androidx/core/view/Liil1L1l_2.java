/*
 * Returns a newly constructed platform WindowInsets.Builder on every call.
 */
package androidx.core.view;

import android.view.WindowInsets;

public final class Liil1L1l_2 {
    public static WindowInsets.Builder IL1Iii() {
        return new WindowInsets.Builder();
    }
}
