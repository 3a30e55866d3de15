/*
 * Drawable counterpart of the bitmap no-op target: both required callbacks are empty, so the
 * result is dropped and clearing frees nothing.
 */
package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Target that ignores the loaded drawable. */
class NoOpDrawableTarget : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
}
