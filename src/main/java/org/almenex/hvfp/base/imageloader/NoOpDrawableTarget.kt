package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ResourceTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

/** Target that ignores the loaded drawable. */
class NoOpDrawableTarget : ResourceTarget<Drawable>() {

    /**
     * No drawable is kept, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Drawable, transition: ResourceTransition<in Drawable>?) {}
}
