package org.almenex.hvfp.base.imageloader;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 基于RequestManager的Glide请求管理器扩展
 * - 将各加载方法的返回类型收窄为Call，并确保请求选项为ImageRequestOptions
 */

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        // The narrowing cast holds because RequestManager builds its typed requests through as(),
        // which this class overrides to return GlideRequest. The same applies to every cast to
        // GlideRequest below.
        return (GlideRequest)super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest)super.load(string);
    }

    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Locks this instance, the same monitor the synchronized setDefaultRequestOptions takes, so
        // those two calls cannot run at the same time on one manager. The cast assumes the
        // superclass returns this instance.
        synchronized(this) {
            return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest)super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options already of the subtype are stored as given, without copying.
        if (toSet instanceof ImageRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Any other RequestOptions is applied onto a new ImageRequestOptions, so the stored
            // options always have that subtype and the caller's own instance is not the one
            // stored.
            super.setRequestOptions((new ImageRequestOptions()).apply(toSet));
        }

    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest)super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest)super.download(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest)super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The cast assumes the superclass returns this manager, as with the other chaining
        // overrides.
        return (GlideRequests)super.addDefaultRequestListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        // The cast assumes the superclass returns this manager. Being synchronized, this shares
        // its lock with the block in applyDefaultRequestOptions.
        return (GlideRequests)super.setDefaultRequestOptions(options);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder this manager creates comes from here. If this returned anything other than
        // a GlideRequest, the casts in the other overrides would throw ClassCastException.
        return new GlideRequest<ResourceType>(this.glide, this, resourceClass, this.context);
    }
}
