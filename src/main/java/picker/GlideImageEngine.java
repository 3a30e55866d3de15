/*
 * Implements the picture picker's ImageEngine by forwarding each load, pause and resume request to
 * the shared ImageLoaderV4 instance. Every method first asks ActivityCompatHelper whether the
 * context is acceptable and returns without work when it is not. Album covers and grid thumbnails
 * use target sizes kept in public fields, filled with defaults on first use, so callers may assign
 * them beforehand. Plain image loads pass no size, while the bounded overload passes the caller's
 * bounds.
 */
package picker;

import android.content.Context;
import android.widget.ImageView;

import app.geometry.Size;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.media.mall.AppResources;

import org.almenex.hvfp.base.imageloader.ImageLoaderV4;

/**
 * @describe 图片选择器使用的图片加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    public GlideImageEngine(){

    }
    /**
     * Stays null until the first loadAlbumCover call sets 160 by 160, unless a caller assigns it
     * first; gridSize works the same way with 200 by 200.
     */
    public Size albumCoverSize;
    public Size gridSize;

    /**
     * The holder is initialized only when getInstance first reads it, so JVM class initialization
     * builds the shared instance lazily and once; the public constructor still allows separate
     * instances with their own sizes.
     */
    public static final class SingletonHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }

    public static GlideImageEngine getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        if(null == albumCoverSize){
            albumCoverSize = new Size(160, 160);
        }

        ImageLoaderV4.getInstance().loadContextOptionsFull(context, url, imageView, AppResources.Drawable2.ps_image_placeholder, 8, albumCoverSize);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        if(null == gridSize){
            gridSize = new Size(200, 200);
        }
        ImageLoaderV4.getInstance().loadContextOptions(context, url, imageView, AppResources.Drawable2.ps_image_placeholder, gridSize);
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        ImageLoaderV4.getInstance().loadContext(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Builds a new Size on each call from the caller's bounds rather than caching it in a
        // field.
        ImageLoaderV4.getInstance().loadContextOptions(context, url, imageView, AppResources.Drawable2.ps_image_placeholder, new Size(maxWidth, maxHeight));

    }

    /**
     * 暂停页面请求
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ImageLoaderV4.getInstance().pauseContext(context);
    }

    /**
     * 恢复暂停的页面请求
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ImageLoaderV4.getInstance().trimContext(context);
    }

}
