/*
 * Glide request options that keep the ImageRequestOptions type through fluent chains. Each
 * instance method delegates to RequestOptions and casts the result back, so a chain such as
 * centerCrop().placeholder(id) stays typed as this subclass. Most static factories start from a
 * new instance and apply one setting. Six of them instead hand out shared instances, built once
 * into public static fields and marked with autoClone. Because of autoClone, later chained calls
 * on a shared instance work on copies, so one caller's changes do not leak into the cached value.
 */
package org.almenex.hvfp.base.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Subclasses RequestOptions so any Glide call taking request options accepts it. The members below
 * only narrow return types and add no instance state of their own.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    // Lazily built option sets shared by the static factories below.
    public static ImageRequestOptions CENTER_INSIDE_OPTIONS;
    public static ImageRequestOptions CENTER_CROP_OPTIONS;
    public static ImageRequestOptions FIT_CENTER_OPTIONS;
    public static ImageRequestOptions CIRCLE_CROP_OPTIONS;
    public static ImageRequestOptions DONT_ANIMATE_OPTIONS;
    /**
     * Each field stays null until its factory first runs; assigning one directly changes what that
     * factory returns afterwards.
     */
    public static ImageRequestOptions DONT_TRANSFORM_OPTIONS;

    @CheckResult
    @NonNull
    public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
        // Each Of factory returns a fresh, unlocked instance, so the caller may keep chaining on
        // it without affecting other requests.
        return new ImageRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
        return new ImageRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions circleCropOptions() {
        if (CIRCLE_CROP_OPTIONS == null) {
            // autoClone comes last so the stored object is the locked one; in the reverse order,
            // circleCrop would return an unlocked copy, and that copy would be stored and could be
            // changed in place.
            CIRCLE_CROP_OPTIONS = new ImageRequestOptions().circleCrop().autoClone();
        }
        return CIRCLE_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerInsideOptions() {
        if (CENTER_INSIDE_OPTIONS == null) {
            // centerInside scales the image down to fit within the target and never scales it up.
            CENTER_INSIDE_OPTIONS = new ImageRequestOptions().centerInside().autoClone();
        }
        return CENTER_INSIDE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        // decode limits the request to producing the given resource class, such as Bitmap.
        return new ImageRequestOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float
                                                               sizeMultiplier) {
        // The multiplier scales the target size; for example, 0.5 on a 200x100 target loads at
        // 100x50.
        return new ImageRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideOf(int width, int height) {
        // A fixed pixel size used instead of the target's measured size.
        return new ImageRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions signatureOf(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it makes earlier cached entries
        // miss for this request.
        return new ImageRequestOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
        // A null drawable clears any placeholder, so the target stays empty while loading.
        return new ImageRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderResourceOf(@DrawableRes int id) {
        return new ImageRequestOptions().placeholder(id);
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions fallbackOf(@Nullable Drawable drawable) {
        // The fallback is shown when the model itself is null, unlike the error image, which
        // covers failed loads.
        return new ImageRequestOptions().fallback(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions sizeOf(@IntRange(from = 0) int size) {
        return new ImageRequestOptions().timeout(size);
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions diskCacheStrategyOf(
            @NonNull DiskCacheStrategy strategy) {
        // Chooses what reaches the disk cache; for example, DiskCacheStrategy.NONE writes neither
        // the source data nor the decoded resource.
        return new ImageRequestOptions().diskCacheStrategy(strategy);
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
        // Passing true bypasses only the memory cache; disk caching is unaffected.
        return new ImageRequestOptions().skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions errorResourceOf(@DrawableRes int id) {
        return new ImageRequestOptions().error(id);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions jpegQualityOf(@IntRange(from = 0, to = 100) int quality) {
        // Quality from 0 to 100, used when Glide encodes a bitmap for its disk cache, as with
        // Bitmap.compress.
        return new ImageRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions compressFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new ImageRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions fitCenterOptions() {
        if (FIT_CENTER_OPTIONS == null) {
            // fitCenter keeps the aspect ratio and fits the whole image inside the target; for
            // example, 400x200 into 100x100 becomes 100x50.
            FIT_CENTER_OPTIONS = new ImageRequestOptions().fitCenter().autoClone();
        }
        return FIT_CENTER_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerCropOptions() {
        if (CENTER_CROP_OPTIONS == null) {
            // centerCrop fills the target and crops the overflow; for example, 400x200 into
            // 100x100 scales to 200x100, then cuts 50 pixels from each side.
            CENTER_CROP_OPTIONS = new ImageRequestOptions().centerCrop().autoClone();
        }
        return CENTER_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions dontTransformOptions() {
        if (DONT_TRANSFORM_OPTIONS == null) {
            // dontTransform drops every transformation, including the ones Glide would otherwise
            // pick from an ImageView's scale type.
            DONT_TRANSFORM_OPTIONS = new ImageRequestOptions().dontTransform().autoClone();
        }
        return DONT_TRANSFORM_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions dontAnimateOptions() {
        if (DONT_ANIMATE_OPTIONS == null) {
            // dontAnimate disables transitions and also makes animated resources such as GIFs show
            // without playing.
            DONT_ANIMATE_OPTIONS = new ImageRequestOptions().dontAnimate().autoClone();
        }
        return DONT_ANIMATE_OPTIONS;
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions bitmapTransformOf(
            @NonNull Transformation<Bitmap> transformation) {
        // The transformation is required, so a resource type it cannot apply to fails the load,
        // unlike the optional variants.
        return new ImageRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions timeOf(@IntRange(from = 0) long time) {
        // frame picks the video frame at the given position, in microseconds.
        return new ImageRequestOptions().frame(time);
    }

    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
        // Sets one keyed option; a later set with the same option overwrites the value.
        return new ImageRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions singleSizeOf(int size) {
        // A single size is used for both width and height; for example, 150 gives 150x150.
        return new ImageRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        // The strategy decides how the source is reduced toward the target size during decoding.
        return new ImageRequestOptions().downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions onlyRetrieveFromCache(
            boolean onlyRetrieveFromCache) {
        // When true, the load uses only cached data and fails instead of fetching from the source.
        return (ImageRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    public ImageRequestOptions clone() {
        // clone copies all settings into an unlocked instance; the cast holds because Object.clone
        // keeps the runtime class, ImageRequestOptions.
        return (ImageRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions disallowHardwareConfig() {
        // Rules out Bitmap.Config.HARDWARE, so decoded bitmaps keep pixels that can be read and
        // drawn in software.
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    public ImageRequestOptions autoClone() {
        // From here on, changes return modified copies and leave this object as it was.
        return (ImageRequestOptions) super.autoClone();
    }

    @NonNull
    public ImageRequestOptions lock() {
        // After lock, changes throw IllegalStateException instead of copying, unlike autoClone.
        return (ImageRequestOptions) super.lock();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterCrop() {
        // Optional transforms apply only to resource types that support them and skip the rest
        // instead of failing.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions timeout(@IntRange(from = 0) int size) {
        return (ImageRequestOptions) super.timeout(size);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions error(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@DrawableRes int id) {
        return (ImageRequestOptions) super.fallback(id);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used when resolving the placeholder, error and fallback drawable resource
        // ids.
        return (ImageRequestOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean isLockedValue) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(isLockedValue);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions format(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions priority(@NonNull Priority priority) {
        // Priority orders this load against others still waiting to run.
        return (ImageRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions set(@NonNull Option<Y> option,
                                           @NonNull Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions signature(@NonNull Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@DrawableRes int id) {
        return (ImageRequestOptions) super.placeholder(id);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions error(@DrawableRes int id) {
        return (ImageRequestOptions) super.error(id);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions fallback(@Nullable Drawable errorDrawable) {
        return (ImageRequestOptions) super.fallback(errorDrawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions override(int size) {
        return (ImageRequestOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions frame(@IntRange(from = 0) long timeout) {
        return (ImageRequestOptions) super.frame(timeout);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    public <T> ImageRequestOptions optionalTransform(@NonNull Class<T> resourceClass,
                                                                 @NonNull Transformation<T>
                                                                         transformation) {
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public <T> ImageRequestOptions transform(@NonNull Class<T> resourceClass,
                                                                                  @NonNull
                                                                                          Transformation<T>
                                                                                          transformation) {
        // Registers the transformation for the given resource class only, as required for that
        // class.
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Both varargs methods are final because Java allows @SafeVarargs only on final, static or
        // private methods and on constructors.
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several bitmap transformations run in the order given as one combined transformation; a
        // single one is applied as it is.
        return (ImageRequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> option) {
        // Merges another option set into this one; each setting that option has set overrides the
        // value here.
        return (ImageRequestOptions) super.apply(option);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions useAnimationPool(boolean value) {
        // Lets animated resources be decoded on Glide's animation executor pool.
        return (ImageRequestOptions) super.useAnimationPool(value);
    }
}
