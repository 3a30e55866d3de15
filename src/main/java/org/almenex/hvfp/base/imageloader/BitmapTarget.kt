package org.almenex.hvfp.base.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.geometry.BitmapLoadCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Discards the loaded bitmap; clearing needs no cleanup because nothing is held.
 * Hands the loaded bitmap to the callback, if one is given; a cleared load is ignored.
 */
class BitmapTarget(private val callback: BitmapLoadCallback? = null) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap, transition: Transition<in Bitmap>?
    ) {
        callback?.onBitmapLoaded(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Base handling runs before the callback hears of the failure.
        super.onLoadFailed(errorDrawable)
        callback?.onLoadFailed()
    }
}
