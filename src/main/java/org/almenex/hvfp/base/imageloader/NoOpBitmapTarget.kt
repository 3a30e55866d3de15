package org.almenex.hvfp.base.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ResourceTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

/** Target that ignores the loaded bitmap. */
class NoOpBitmapTarget : ResourceTarget<Bitmap>() {

    /**
     * Nothing is kept from the load, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {}
}
