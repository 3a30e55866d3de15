package org.almenex.hvfp.base.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.geometry.BitmapLoadCallback
import target.ResourceTarget
import transition.ResourceTransition

/**
 * Hands the loaded bitmap to the callback; a cleared load is ignored.
 */
class BitmapTarget(private val callback: BitmapLoadCallback) : ResourceTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Base handling runs before the callback hears of the failure.
        super.onLoadFailed(errorDrawable)
        callback.onLoadFailed()
    }

    override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
        callback.onBitmapLoaded(resource)
    }
}
