/*
 * Forwards the outcome of each Glide drawable request to an optional ImageLoadListener, tagged
 * with the key and ImageView fixed at construction. Neither callback consumes the event, so Glide
 * still updates the target itself.
 */
package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.geometry.ImageLoadListener
import com.bumptech.glide.request.target.Target

class CallbackRequestListener(
    private val listener: ImageLoadListener?, private val key: String, private val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onResourceReady(
        drawable: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        listener?.onLoadSuccess(key, imageView)
        // Returning false leaves the success unhandled, so Glide goes on to deliver the drawable
        // to its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        listener?.onLoadFailed(key, imageView, e)
        return false
    }
}
