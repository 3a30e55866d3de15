package org.almenex.hvfp.base.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import target.CustomImageTarget
import transition.ImageTransition

/**
 * Discards the loaded bitmap; clearing needs no cleanup because nothing is held.
 */
class BitmapTarget : CustomImageTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap, transition: ImageTransition<in Bitmap>?
    ) = Unit

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
