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

import java.io.File;

/**
 * Static entry points that forward to {@link Glide}.
 */
public final class GlideHelper {

    @NonNull
    public static Glide withContext(@NonNull Context context) {
        // Unlike the other entry points, this returns the Glide instance itself rather than a
        // request manager.
        return Glide.Ilil(context);
    }

    /**
     * Each cast below throws ClassCastException if Glide hands back a manager that is not an
     * ImageRequestManager, so all of these entry points rely on that being the manager type.
     */
    @NonNull
    public static ImageRequestManager withView(@NonNull View view) {
        return (ImageRequestManager) Glide.with(view);
    }

    @NonNull
    public static ImageRequestManager withActivity(@NonNull Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager withSupportActivity(@NonNull
                                                         FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    @NonNull
    @Deprecated
    public static ImageRequestManager withLegacyFragment(@NonNull
                                                        android.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager withAppContext(@NonNull Context context) {
        return (ImageRequestManager) Glide.丨丨(context);
    }

    /**
     * The result may be null, so callers must check it before using the directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.Ll丨1(context);
    }


    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull
            String diskCacheFolderName) {
        return Glide.getPhotoCacheDir(context, diskCacheFolderName);
    }

    /**
     * SuppressLint silences lint for calling Glide's test-only members from this class, and
     * VisibleForTesting marks these wrappers as intended for tests only.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void setGlideInstance(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlideForTesting() {
        Glide.丨丨丨1丨();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.I丨L();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context,
                                  @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }
}
