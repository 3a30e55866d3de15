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
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.asDrawable();
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(string);
        return requestBuilder;
    }

    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Locks this instance, the same monitor the synchronized LlIl丨 takes, so those two calls
        // cannot run at the same time on one manager. The cast assumes the superclass returns this
        // instance.
        synchronized(this) {
            GlideRequests requests = (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
            return requests;
        }
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(uri);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(url);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        GlideRequest<GifDrawable> requestBuilder = (GlideRequest)super.asGif();
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        GlideRequest<Bitmap> requestBuilder = (GlideRequest)super.asBitmap();
        return requestBuilder;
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
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(bitmap);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(drawable);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        GlideRequest<File> requestBuilder = (GlideRequest)super.download(model);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        GlideRequest<File> requestBuilder = (GlideRequest)super.downloadOnly();
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(model);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(model);
        return requestBuilder;
    }

    @Override
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The cast assumes the superclass returns this manager, as with the other chaining
        // overrides.
        GlideRequests requests = (GlideRequests)super.addDefaultRequestListener(requestListener);
        return requests;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        GlideRequest<File> file = (GlideRequest)super.asFile();
        return file;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(resourceId);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File model) {
        GlideRequest<Drawable> requestBuilder = (GlideRequest)super.load(model);
        return requestBuilder;
    }

    @Override
    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        // The cast assumes the superclass returns this manager. Being synchronized, this shares
        // its lock with the block in Ilil.
        GlideRequests requests = (GlideRequests)super.setDefaultRequestOptions(options);
        return requests;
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
