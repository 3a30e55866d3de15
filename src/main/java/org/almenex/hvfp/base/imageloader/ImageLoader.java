/*
 * Declares the contract for an image loading layer built on Glide types; it holds no state and no
 * default code, so all behaviour lives in implementations. Load methods are grouped by the scope
 * they take first (a Context, an Activity or a Fragment) and then by source, a URL string or an
 * int resource id, delivered into an ImageView or to a callback. Extra arguments carry placeholder
 * and error ints, Glide transformations or transition options, cache flags or a DiskCacheStrategy,
 * thumbnail fractions, Size values and progress listeners. The other methods pause, resume, clear,
 * trim, release or destroy work for a scope, or read a cache File or a Bitmap.
 */
package org.almenex.hvfp.base.imageloader;

import app.geometry.BitmapLoadCallback;
import app.geometry.DrawableLoadCallback;
import app.geometry.ImageLoadListener;
import app.geometry.Size;
import app.progress.IntProgressListener;
import app.progress.ProgressListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.Transformation;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Image加载器统一接口
 * - 定义所有图片加载相关的接口
 */
public interface ImageLoader {
    void trimContext(@NotNull Context context);

    void loadContextSize(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder);

    void loadContextInto(@NotNull Context context, @NotNull ImageView imageView);

    /**
     * skipMemoryCache is the only cache control in this form; loadContextFlags adds a second
     * boolean for the disk side.
     */
    void loadContextFlagged(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, boolean skipMemoryCache);

    /**
     * The same (scope, url, ImageView) shape recurs in loadContextSimple, loadContextBasic,
     * loadActivityDirect, loadActivitySimple, loadFragmentDirect, loadFragmentSimple and
     * loadFragmentCompact, which this contract tells apart by name only.
     */
    void loadContext(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView);

    void loadActivityInto(@NotNull Activity activity, @NotNull ImageView imageView);

    @Nullable
    File getCacheFile(@NotNull Context context);

    void loadFragmentRes(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, @Nullable ImageLoadListener listener);

    /**
     * The wildcard TransitionOptions<?, ?> accepts options built for any resource and transition
     * type; matching them to the loaded resource is left to the implementation.
     */
    void loadFragmentWithBuilder(@NotNull Fragment fragment, @Nullable String url, @NotNull TransitionOptions<?, ?> transitionOptions, @NotNull ImageView imageView);

    void loadContextSized(@NotNull Context context, @NotNull String url, @NotNull ImageView imageView, int placeholder, int error, @NotNull IntProgressListener listener);

    void loadActivityDirect(@NotNull Activity activity, @Nullable String url, @NotNull ImageView imageView);

    void loadContextCallback(@NotNull Context context, @Nullable String url, int size, @Nullable DrawableLoadCallback callback);

    void loadContextTransformed(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, @NotNull BitmapTransformation transformation);

    /**
     * Pairs with resumeActivity; pauseContext/resumeContext and pauseFragment/resumeFragment form
     * the same pair for the other two scopes.
     */
    void pauseActivity(@NotNull Activity activity);

    /**
     * In Glide, the DiskCacheStrategy value decides whether source data, transformed data, both or
     * neither go to the disk cache; here it must not be null.
     */
    void loadFragmentWithRequest(@NotNull Fragment fragment, @Nullable String url, @NotNull DiskCacheStrategy strategy, @NotNull ImageView imageView);

    void loadContextKeyed(@NotNull Context context, @Nullable String url, @Nullable String key, @NotNull ImageView imageView);

    void loadContextSizeOnly(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder);

    void loadContextRequest(@NotNull Context context, @Nullable String url, @NotNull DiskCacheStrategy strategy, @NotNull ImageView imageView);

    void loadFragmentOptions(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, @Nullable Size size);

    /**
     * Returns the Bitmap directly instead of through a callback, and the result may be null.
     */
    @Nullable
    Bitmap getBitmap(@NotNull Context context, @Nullable String url);

    void loadFragmentTransform(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, @NotNull BitmapTransformation transformation);

    void pauseFragment(@NotNull Fragment fragment);

    void loadContextResId(@NotNull Context context, int resId, @NotNull ImageView imageView);

    void loadFragmentDirect(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView);

    void loadActivitySimple(@NotNull Activity activity, @Nullable String url, @NotNull ImageView imageView);

    void loadFragmentInto(@NotNull Fragment fragment, @NotNull ImageView imageView);

    /**
     * The fraction is a float; if handed to Glide's thumbnail(float), 0.25f asks for a preview at
     * a quarter of the target size.
     */
    void loadFragmentThumbnail(@NotNull Fragment fragment, @Nullable String url, float thumbnail, @NotNull ImageView imageView);

    /**
     * Transformation<?> is Glide's general type, wider than the BitmapTransformation taken by the
     * ...Transform methods, and here it must not be null.
     */
    void loadActivityResId(@NotNull Activity activity, int resId, @NotNull ImageView imageView, @NotNull Transformation<?> transformation, int placeholder);

    void loadFragmentSimple(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView);

    void loadContextCustom(@NotNull Context context, @Nullable String url, @Nullable Size size, @NotNull BitmapLoadCallback callback);

    void loadContextSimple(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView);

    void loadFragmentResTarget(@NotNull Fragment fragment, int resId, @NotNull ImageView imageView, @NotNull Transformation<?> transformation, int placeholder);

    void loadContextThumbnail(@NotNull Context context, @Nullable String url, float thumbnail, @NotNull ImageView imageView);

    void loadFragmentSizedDirect(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder);

    void loadContextCustomListener(@NotNull Context context, @Nullable String url, @Nullable BitmapLoadCallback callback);

    void loadActivityWithBuilder(@NotNull Activity activity, @Nullable String url, @NotNull TransitionOptions<?, ?> transitionOptions, @NotNull ImageView imageView);

    void loadActivityWithRequest(@NotNull Activity activity, @Nullable String url, @NotNull DiskCacheStrategy strategy, @NotNull ImageView imageView);

    void loadContextSizedOnly(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, int radius);

    /**
     * The placeholder comes before the ImageView in this keyed form, while loadActivityKeyedSimple
     * has no placeholder.
     */
    void loadActivityKeyed(@NotNull Activity activity, @Nullable String url, @Nullable String key, int placeholder, @NotNull ImageView imageView);

    void loadContextTransform(@NotNull Context context, int resId, @NotNull ImageView imageView, int placeholder, @Nullable BitmapTransformation transformation);

    void loadContextKeyedSized(@NotNull Context context, @Nullable String url, @Nullable String key, int placeholder, @NotNull ImageView imageView);

    void loadFragmentListener(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, @Nullable ImageLoadListener listener);

    void loadFragmentSizedPlain(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder);

    /**
     * destroyContext, releaseContext, clearContext and trimContext each take only a Context, so
     * their scope is that context, not a single view or URL.
     */
    void destroyContext(@NotNull Context context);

    void loadContextSizedTransform(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, int error, @Nullable ProgressListener listener);

    void loadActivitySizedTransform(@NotNull Activity activity, @Nullable String url, @NotNull ImageView imageView, int placeholder, int error, @Nullable ProgressListener listener);

    void loadActivityKeyedSimple(@NotNull Activity activity, @Nullable String url, @Nullable String key, @NotNull ImageView imageView);

    void loadFragmentResTransformOnly(@NotNull Fragment fragment, int resId, @NotNull ImageView imageView, @Nullable BitmapTransformation transformation);

    void pauseContext(@NotNull Context context);

    void loadActivitySized(@NotNull Activity activity, @Nullable String url, @NotNull ImageView imageView, int placeholder, int error, @Nullable IntProgressListener listener);

    /**
     * The two booleans are independent, so (true, false) and (false, true) are separate requests;
     * loadActivityFlags and loadFragmentFlags take the same pair in the same order.
     */
    void loadContextFlags(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, boolean skipMemoryCache, boolean diskStrategyALL);

    void loadFragmentKeyedSimple(@NotNull Fragment fragment, @Nullable String url, @Nullable String key, @NotNull ImageView imageView);

    void loadFragmentKeyed(@NotNull Fragment fragment, @Nullable String url, @Nullable String key, int placeholder, @NotNull ImageView imageView);

    void loadContextOptions(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, @Nullable Size size);

    void loadContextWithSize(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, @NotNull Size size);

    void resumeActivity(@NotNull Activity activity);

    void loadFragmentSizedOnly(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, int radius);

    /**
     * blurRadius sits where loadFragmentSizedOnly has radius, and both follow placeholder, so a
     * swapped pair of ints still compiles.
     */
    void loadFragmentSizedSimple(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, int blurRadius);

    void loadContextResSimple(@NotNull Context context, int resId, @NotNull ImageView imageView);

    void loadContextWithBuilder(@NotNull Context context, @Nullable String url, @NotNull TransitionOptions<?, ?> transitionOptions, @NotNull ImageView imageView);

    void resumeContext(@NotNull Context context);

    void loadActivityThumbnail(@NotNull Activity activity, @Nullable String url, float thumbnail, @NotNull ImageView imageView);

    void loadActivityFlags(@NotNull Activity activity, @Nullable String url, @NotNull ImageView imageView, boolean skipMemoryCache, boolean diskStrategyALL);

    void loadContextListener(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, @Nullable ImageLoadListener listener);

    void loadFragmentSizedRequest(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, int error, @Nullable IntProgressListener listener);

    void loadContextWithListener(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, @Nullable ImageLoadListener listener);

    /**
     * A single skipCache flag; no separate memory and disk flags are offered in this form.
     */
    void loadContextBoolean(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, boolean skipCache);

    void loadFragmentResSimple(@NotNull Fragment fragment, int resId, @NotNull ImageView imageView);

    void loadContextWithTarget(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, @NotNull Transformation<?> transformation);

    /**
     * The placeholder comes after the transformation here but before it in loadContextWithTarget,
     * so callers must follow each method's own order.
     */
    void loadContextResTarget(@NotNull Context context, int resId, @NotNull ImageView imageView, @NotNull Transformation<?> transformation, int placeholder);

    void loadFragmentWithTarget(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, @NotNull Transformation<?> transformation);

    void loadFragmentFlagged(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, boolean skipMemoryCache);

    void releaseContext(@NotNull Context context);

    void clearContext(@NotNull Context context);

    void resumeFragment(@NotNull Fragment fragment);

    void loadActivityWithTarget(@NotNull Activity activity, @Nullable String url, @NotNull ImageView imageView, int placeholder, @NotNull Transformation<?> transformation);

    void loadContextResSized(@NotNull Context context, int resId, @NotNull ImageView imageView, int placeholder);

    void loadFragmentResSized(@NotNull Fragment fragment, int resId, @NotNull ImageView imageView, int placeholder);

    void loadFragmentSizedTransform(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, int placeholder, int error, @Nullable ProgressListener listener);

    void loadContextBasic(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView);

    void loadFragmentFlags(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView, boolean skipMemoryCache, boolean diskStrategyALL);

    void loadFragmentResTransform(@NotNull Fragment fragment, int resId, @NotNull ImageView imageView, int placeholder, @Nullable BitmapTransformation transformation);

    /**
     * This form has no placeholder, and the transformation may be null.
     */
    void loadContextResTransform(@NotNull Context context, int resId, @NotNull ImageView imageView, @Nullable BitmapTransformation transformation);

    void loadFragmentCompact(@NotNull Fragment fragment, @Nullable String url, @NotNull ImageView imageView);

    /**
     * resId and blurRadius are both ints, so swapping them compiles and only fails at runtime.
     */
    void loadContextResSizedOnly(@NotNull Context context, int resId, @NotNull ImageView imageView, int blurRadius);

    /**
     * placeholder and blurRadius are adjacent ints, so the compiler cannot catch them in the wrong
     * order.
     */
    void loadContextSizedSimple(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, int blurRadius);

    /**
     * The only Options form with a required Size and both placeholder and radius; those two are
     * adjacent ints, so their order must be kept by hand.
     */
    void loadContextOptionsFull(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView, int placeholder, int radius, @NotNull Size size);
}
