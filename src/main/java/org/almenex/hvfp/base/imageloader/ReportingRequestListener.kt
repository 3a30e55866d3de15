/*
 * Reports each Glide drawable request outcome, with its key and ImageView, to a listener that must
 * be non-null. Both callbacks return false, leaving target updates to Glide.
 */
package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.geometry.ImageLoadListener
import com.bumptech.glide.request.target.Target

/**
 * A [RequestListener] that reports success/failure to our [ImageLoadListener] and logs failures.
 */
class ReportingRequestListener(
    private val listener: ImageLoadListener?, private val key: String, private val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onResourceReady(
        drawable: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // A null listener throws NullPointerException here, and Glide never sees the false result.
        listener!!.onLoadSuccess(key, imageView)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        listener!!.onLoadFailed(key, imageView, e)
        // The GlideException, possibly null, becomes the logged throwable, so its stack trace
        // appears when present.
        Log.e("GlideImageLoaderClient", "Load failed", e)
        return false
    }
}
