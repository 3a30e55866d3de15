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

import load.Key;
import load.Option;
import load.Transformation;

/**
 * The overrides in this subclass only narrow the return type of RequestOptions. Chained calls
 * therefore keep returning ImageRequestOptions, and each static factory can build its options in
 * one expression.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    // Lazily built option sets shared by the static factories below.
    public static ImageRequestOptions CENTER_INSIDE_OPTIONS;
    /**
     * These fields are public and not final. Assigning one from outside changes what the matching
     * factory returns, and setting it back to null makes the next factory call build it again.
     */
    public static ImageRequestOptions CENTER_CROP_OPTIONS;
    public static ImageRequestOptions FIT_CENTER_OPTIONS;
    public static ImageRequestOptions CIRCLE_CROP_OPTIONS;
    public static ImageRequestOptions DONT_ANIMATE_OPTIONS;
    public static ImageRequestOptions DONT_TRANSFORM_OPTIONS;

    /**
     * Every factory named ...Of starts from a new instance, so its result shares no state with
     * other callers and is free to chain further.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
        return new ImageRequestOptions().丨IillIi(priority);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat format) {
        return new ImageRequestOptions().L丨1l(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions circleCropOptions() {
        // This set is built on the first call and then returned as the same object to every later
        // caller. Any change made to it is therefore seen by all of them.
        if (CIRCLE_CROP_OPTIONS == null) {
            CIRCLE_CROP_OPTIONS = new ImageRequestOptions().丨l丨().LlLI1();
        }
        return CIRCLE_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerInsideOptions() {
        if (CENTER_INSIDE_OPTIONS == null) {
            CENTER_INSIDE_OPTIONS = new ImageRequestOptions().llliI().LlLI1();
        }
        return CENTER_INSIDE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        return new ImageRequestOptions().I11li1(resourceClass);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float
                                                               sizeMultiplier) {
        return new ImageRequestOptions().Li1丨IL1(sizeMultiplier);
    }

    /**
     * Width and height are passed on unchecked.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions overrideOf(int width, int height) {
        return new ImageRequestOptions().LIlLi(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions signatureOf(@NonNull Key signature) {
        return new ImageRequestOptions().丨ili丨(signature);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().丨丨LLlI1(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions placeholderResourceOf(@DrawableRes int id) {
        return new ImageRequestOptions().lI1I1(id);
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions fallbackOf(@Nullable Drawable drawable) {
        return new ImageRequestOptions().li(drawable);
    }

    /**
     * The lower bound of 0 is lint-only, as with the other range annotations in this class.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions sizeOf(@IntRange(from = 0) int size) {
        return new ImageRequestOptions().丨i(size);
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions diskCacheStrategyOf(
            @NonNull DiskCacheStrategy strategy) {
        return new ImageRequestOptions().I11L(strategy);
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
        return new ImageRequestOptions().il丨iiL丨(skip);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions errorResourceOf(@DrawableRes int id) {
        return new ImageRequestOptions().L11丨丨丨1(id);
    }

    /**
     * The 0 to 100 bound is lint-only. A literal 150 is flagged by lint when building but is not
     * rejected by this method.
     */
    @CheckResult
    @NonNull
    public static ImageRequestOptions jpegQualityOf(@IntRange(from = 0, to = 100) int quality) {
        return new ImageRequestOptions().LL1IL(quality);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions compressFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new ImageRequestOptions().lI丨II(format);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions fitCenterOptions() {
        if (FIT_CENTER_OPTIONS == null) {
            FIT_CENTER_OPTIONS = new ImageRequestOptions().lI丨lii().LlLI1();
        }
        return FIT_CENTER_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions centerCropOptions() {
        if (CENTER_CROP_OPTIONS == null) {
            CENTER_CROP_OPTIONS = new ImageRequestOptions().ll丨L1ii().LlLI1();
        }
        return CENTER_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions dontTransformOptions() {
        if (DONT_TRANSFORM_OPTIONS == null) {
            DONT_TRANSFORM_OPTIONS = new ImageRequestOptions().l1IIi1丨().LlLI1();
        }
        return DONT_TRANSFORM_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions dontAnimateOptions() {
        if (DONT_ANIMATE_OPTIONS == null) {
            DONT_ANIMATE_OPTIONS = new ImageRequestOptions().iIi1().LlLI1();
        }
        return DONT_ANIMATE_OPTIONS;
    }


    @CheckResult
    @NonNull
    public static ImageRequestOptions bitmapTransformOf(
            @NonNull Transformation<Bitmap> transformation) {
        return new ImageRequestOptions().IL11L丨(transformation);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions timeOf(@IntRange(from = 0) long time) {
        return new ImageRequestOptions().丨iI丨丨LLl(time);
    }

    /**
     * The type parameter ties value to option, so a mismatch fails at compile time rather than
     * when the option is read.
     */
    @CheckResult
    @NonNull
    public static <T> ImageRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
        return new ImageRequestOptions().iLiLI丨(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions singleSizeOf(int size) {
        return new ImageRequestOptions().LII(size);
    }

    @CheckResult
    @NonNull
    public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new ImageRequestOptions().L丨lLLL(strategy);
    }

    /**
     * Every override below calls super and casts the result. The cast throws ClassCastException if
     * super ever returns an object of another class, so each override depends on super returning
     * an ImageRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions 丨IL1i丨LI(
            boolean onlyRetrieveFromCache) {
        return (ImageRequestOptions) super.丨IL1i丨LI(onlyRetrieveFromCache);
    }

    /**
     * Covariant clone, so callers get ImageRequestOptions without casting. The cast follows the
     * same rule as the overrides.
     */
    @CheckResult
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions iI丨1LI() {
        return (ImageRequestOptions) super.iI丨1LI();
    }

    @NonNull
    public ImageRequestOptions LlLI1() {
        return (ImageRequestOptions) super.LlLI1();
    }

    @NonNull
    public ImageRequestOptions LiL1() {
        return (ImageRequestOptions) super.LiL1();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨lL() {
        return (ImageRequestOptions) super.丨lL();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨1() {
        return (ImageRequestOptions) super.丨1();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions LL() {
        return (ImageRequestOptions) super.LL();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions il丨iiL丨(boolean skip) {
        return (ImageRequestOptions) super.il丨iiL丨(skip);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨i(@IntRange(from = 0) int size) {
        return (ImageRequestOptions) super.丨i(size);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions iIi1() {
        return (ImageRequestOptions) super.iIi1();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions li(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.li(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨丨(@DrawableRes int id) {
        return (ImageRequestOptions) super.丨丨(id);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions IIi1II(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.IIi1II(theme);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨li1Ii1i(boolean isLockedValue) {
        return (ImageRequestOptions) super.丨li1Ii1i(isLockedValue);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions i丨1I1I1l() {
        return (ImageRequestOptions) super.i丨1I1I1l();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨l丨() {
        return (ImageRequestOptions) super.丨l丨();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions ll丨L1ii() {
        return (ImageRequestOptions) super.ll丨L1ii();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions lI丨lii() {
        return (ImageRequestOptions) super.lI丨lii();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions llliI() {
        return (ImageRequestOptions) super.llliI();
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions L丨lLLL(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.L丨lLLL(strategy);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions L丨1l(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.L丨1l(format);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions Li1丨IL1(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageRequestOptions) super.Li1丨IL1(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨IillIi(@NonNull Priority priority) {
        return (ImageRequestOptions) super.丨IillIi(priority);
    }

    @CheckResult
    @NonNull
    public <Y> ImageRequestOptions iLiLI丨(@NonNull Option<Y> option,
                                           @NonNull Y value) {
        return (ImageRequestOptions) super.iLiLI丨(option, value);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨ili丨(@NonNull Key signature) {
        return (ImageRequestOptions) super.丨ili丨(signature);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions lI丨II(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.lI丨II(format);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions LL1IL(@IntRange(from = 0, to = 100) int quality) {
        return (ImageRequestOptions) super.LL1IL(quality);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions lI1I1(@DrawableRes int id) {
        return (ImageRequestOptions) super.lI1I1(id);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions L11丨丨丨1(@DrawableRes int id) {
        return (ImageRequestOptions) super.L11丨丨丨1(id);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions llI(@Nullable Drawable errorDrawable) {
        return (ImageRequestOptions) super.llI(errorDrawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions I11L(
            @NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.I11L(strategy);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions I11li1(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.I11li1(resourceClass);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions LII(int size) {
        return (ImageRequestOptions) super.LII(size);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨丨LLlI1(@Nullable Drawable drawable) {
        return (ImageRequestOptions) super.丨丨LLlI1(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions LIlLi(int width, int height) {
        return (ImageRequestOptions) super.LIlLi(width, height);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions 丨iI丨丨LLl(@IntRange(from = 0) long timeout) {
        return (ImageRequestOptions) super.丨iI丨丨LLl(timeout);
    }

    @CheckResult
    @NonNull
    public ImageRequestOptions IL11L丨(
            @NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.IL11L丨(transformation);
    }

    @CheckResult
    @NonNull
    public <T> ImageRequestOptions Li1l(@NonNull Class<T> resourceClass,
                                                                 @NonNull Transformation<T>
                                                                         transformation) {
        return (ImageRequestOptions) super.Li1l(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public <T> ImageRequestOptions 丨1丨iIl(@NonNull Class<T> resourceClass,
                                                                                  @NonNull
                                                                                          Transformation<T>
                                                                                          transformation) {
        return (ImageRequestOptions) super.丨1丨iIl(resourceClass, transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions LL丨(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.LL丨(transformations);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions I11II丨i(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.I11II丨i(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions l丨(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.l丨(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions l1IIi1丨() {
        return (ImageRequestOptions) super.l1IIi1丨();
    }

    /**
     * Accepts any BaseRequestOptions, but the result is still cast to ImageRequestOptions under
     * the same rule.
     */
    @CheckResult
    @NonNull
    public ImageRequestOptions IL丨丨l(@NonNull BaseRequestOptions<?> option) {
        return (ImageRequestOptions) super.IL丨丨l(option);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions Liil1L1l(boolean value) {
        return (ImageRequestOptions) super.Liil1L1l(value);
    }
}
