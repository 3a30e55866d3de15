package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import target.ResourceTarget
import transition.ResourceTransition

/** Target that ignores the loaded drawable. */
class NoOpDrawableTarget : ResourceTarget<Drawable>() {

    /**
     * No drawable is kept, so clearing has nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Drawable, transition: ResourceTransition<in Drawable>?) {}
}
