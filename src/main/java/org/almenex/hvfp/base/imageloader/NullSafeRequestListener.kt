/*
 * Passes the result of a drawable request, with its url and view, to an ImageLoadListener that may
 * be null; when it is null, both callbacks skip the notification and only return.
 */
package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.geometry.ImageLoadListener
import com.bumptech.glide.request.target.Target

class NullSafeRequestListener(
    private val listener: ImageLoadListener?,
    private val url: String,
    private val view: ImageView
) : RequestListener<Drawable> {

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        listener?.onLoadFailed(url, view, exception)
        // Returning false in both callbacks leaves the request unconsumed, so Glide still updates
        // the target after the listener has run.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        listener?.onLoadSuccess(url, view)
        return false
    }
}
