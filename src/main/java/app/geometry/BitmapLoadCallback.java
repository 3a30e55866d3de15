/*
 * Callback pair: either a non-null Bitmap arrives, or failure is signalled without detail.
 */
package app.geometry;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapLoadCallback {
    void onBitmapLoaded(@NotNull Bitmap bitmap);

    void onLoadFailed();
}
