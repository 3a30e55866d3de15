/*
 * Base module with a no-op applyOptions and an inherited no-op registerComponents; isEnabled
 * returns true, so subclasses override only what they need.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class BaseGlideModule extends BaseRegistryModule implements ApplyOptionsModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}
