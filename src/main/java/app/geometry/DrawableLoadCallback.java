/*
 * Single-method callback receiving a loaded Drawable, which is annotated as possibly null.
 */
package app.geometry;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.Nullable;

public interface DrawableLoadCallback {
    void onDrawableLoaded(@Nullable Drawable drawable);
}
