/*
 * Reports the outcome of loading into a given ImageView, passing the possibly null source path
 * either way.
 */
package app.geometry;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageLoadListener {
    void onLoadSuccess(@Nullable String path, @NotNull ImageView imageView);

    /**
     * The exception is nullable, so a failure may carry no cause.
     */
    void onLoadFailed(@Nullable String path, @NotNull ImageView imageView, @Nullable Exception exception);
}
