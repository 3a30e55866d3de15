/*
 * Combines RegisterComponentsModule and ApplyOptionsModule, redeclaring both methods so an
 * implementer must supply both the Registry and the GlideBuilder callbacks.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule extends RegisterComponentsModule, ApplyOptionsModule {
    @Override
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

    @Override
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
