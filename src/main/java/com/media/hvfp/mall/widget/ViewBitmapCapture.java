/*
 * Captures a view's current rendering as a Bitmap through the view's drawing cache and hands it
 * synchronously to a callback.
 */
package com.media.hvfp.mall.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/** screen shot. */
public class ViewBitmapCapture {
   
    public static void captureView(@NotNull final Activity activity, final View targetView, final BitmapCallback callback) {
        targetView.setDrawingCacheEnabled(true);
        targetView.buildDrawingCache();
        callback.onBitmapReady(targetView.getDrawingCache());
        // The cache is torn down as soon as the callback returns, so the callback should finish
        // with the bitmap, or copy it, before returning.
        targetView.destroyDrawingCache();
    }
    
    public interface BitmapCallback {
        
        void onBitmapReady(Bitmap bitmap);
    }
}
