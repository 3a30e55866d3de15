/*
 * Thin static wrappers over Glide's singleton. The with methods each return a RequestManager whose
 * requests follow the lifecycle of the passed view, activity, fragment or context. The cache-dir
 * methods resolve Glide's disk cache folder, and the test hooks replace, build or tear down the
 * global instance.
 */
package org.almenex.hvfp.base.imageloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Static entry points that forward to {@link Glide}.
 */
public final class GlideHelper {

    @NonNull
    public static Glide withContext(@NonNull Context context) {
        // Returns the process-wide Glide instance, which Glide.get creates on its first call.
        return Glide.get(context);
    }

    /**
     * Each entry point hands back Glide's RequestManager for the given scope.
     */
    @NonNull
    public static RequestManager withView(@NonNull View view) {
        // Glide looks for the fragment or activity hosting the view and ties requests to that
        // lifecycle.
        return Glide.with(view);
    }

    @NonNull
    public static RequestManager withActivity(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager withSupportActivity(@NonNull
                                                         FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager withFragment(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    @Deprecated
    public static RequestManager withLegacyFragment(@NonNull
                                                        android.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager withAppContext(@NonNull Context context) {
        // When the context is not an activity, requests follow the application lifecycle rather
        // than any screen.
        return Glide.with(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Null when Glide cannot create the cache directory.
        return Glide.getPhotoCacheDir(context);
    }


    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull
            String diskCacheFolderName) {
        return Glide.getPhotoCacheDir(context, diskCacheFolderName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void setGlideInstance(Glide glide) {
        // Replaces the global singleton with the given instance.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlideForTesting() {
        // Tears down first, so the next Glide.get builds a fresh instance.
        Glide.tearDown();
        Glide.enableHardwareBitmaps();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.tearDown();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context,
                                  @NonNull GlideBuilder builder) {
        // Builds the global instance from the given builder's settings.
        Glide.init(context, builder);
    }
}
