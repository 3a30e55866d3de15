/*
 * Empty overrides fill CustomTarget's two required callbacks, so a bitmap request can finish with
 * no view attached, and clearing has nothing to release because nothing holds the bitmap.
 */
package org.almenex.hvfp.base.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Target that ignores the loaded bitmap. */
class NoOpBitmapTarget : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {}
}
