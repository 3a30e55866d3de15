/*
 * Adapts a Glide bitmap target to a BitmapLoadCallback: a ready bitmap goes to onBitmapLoaded and
 * a failed load to onLoadFailed, while clearing does nothing.
 */
package org.almenex.hvfp.base.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.geometry.BitmapLoadCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTargetCallback(private val callback: BitmapLoadCallback) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The base target's failure handling runs before the callback is told.
        super.onLoadFailed(errorDrawable)
        callback.onLoadFailed()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onBitmapLoaded(resource)
    }
}
