/*
 * Declares a callback receiving a Context and a GlideBuilder to adjust Glide options.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface ApplyOptionsModule {
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
