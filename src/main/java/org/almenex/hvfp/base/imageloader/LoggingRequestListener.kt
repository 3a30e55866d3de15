/*
 * Sends the outcome of a Glide drawable request both to an ImageLoadListener and to the log; both
 * entries use the same tag at error level, and only the failure entry carries the exception.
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

/** Forwards the load result to the listener, which must be set, and logs it. */
class LoggingRequestListener(
    private val listener: ImageLoadListener?, private val url: String, private val view: ImageView
) : RequestListener<Drawable> {

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A null listener throws here through the non-null assertion, so the log line below is
        // never reached.
        listener!!.onLoadFailed(url, view, exception)
        Log.e("GlideImageLoaderClient", "Load failed", exception)
        // False leaves Glide's normal target handling in place after the listener and log have
        // run.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        listener!!.onLoadSuccess(url, view)
        Log.e("GlideImageLoaderClient", "Load onResourceReady")
        return false
    }
}
