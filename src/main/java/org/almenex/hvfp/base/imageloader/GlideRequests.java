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
    public Call<Drawable> asDrawable() {
        // The narrowing cast holds because RequestManager builds its typed requests through as(),
        // which this class overrides to return Call. The same applies to every cast to Call below.
        Call<Drawable> requestBuilder = (Call)super.asDrawable();
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Drawable> load(@Nullable String string) {
        Call<Drawable> requestBuilder = (Call)super.load(string);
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
    public Call<Drawable> load(@Nullable Uri uri) {
        Call<Drawable> requestBuilder = (Call)super.load(uri);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @Deprecated
    public Call<Drawable> load(@Nullable URL url) {
        Call<Drawable> requestBuilder = (Call)super.load(url);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<GifDrawable> asGif() {
        Call<GifDrawable> requestBuilder = (Call)super.asGif();
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Bitmap> asBitmap() {
        Call<Bitmap> requestBuilder = (Call)super.asBitmap();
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
    public Call<Drawable> load(@Nullable Bitmap bitmap) {
        Call<Drawable> requestBuilder = (Call)super.load(bitmap);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Drawable> load(@Nullable Drawable drawable) {
        Call<Drawable> requestBuilder = (Call)super.load(drawable);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<File> download(@Nullable Object model) {
        Call<File> requestBuilder = (Call)super.download(model);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<File> downloadOnly() {
        Call<File> requestBuilder = (Call)super.downloadOnly();
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Drawable> load(@Nullable Object model) {
        Call<Drawable> requestBuilder = (Call)super.load(model);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Drawable> load(@Nullable byte[] model) {
        Call<Drawable> requestBuilder = (Call)super.load(model);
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
    public Call<File> asFile() {
        Call<File> file = (Call)super.asFile();
        return file;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        Call<Drawable> requestBuilder = (Call)super.load(resourceId);
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public Call<Drawable> load(@Nullable File model) {
        Call<Drawable> requestBuilder = (Call)super.load(model);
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
    public <ResourceType> Call<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder this manager creates comes from here. If this returned anything other than
        // a Call, the casts in the other overrides would throw ClassCastException.
        return new Call<ResourceType>(this.glide, this, resourceClass, this.context);
    }
}
