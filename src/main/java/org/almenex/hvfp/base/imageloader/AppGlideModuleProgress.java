package org.almenex.hvfp.base.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import app.glide.BaseGlideModule;
import app.progress.ProgressDispatcher;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Runs after the base module, so the GlideUrl loader added in registerComponents is registered
 * on top of whatever the base module registers.
 */
@GlideModule
public class AppGlideModuleProgress extends BaseGlideModule {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context,
                             @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // GlideUrl models are loaded as InputStream through OkHttpUrlLoader, which is built on
        // the client from ProgressDispatcher.getClient().
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(ProgressDispatcher.getClient()));

    }
}
