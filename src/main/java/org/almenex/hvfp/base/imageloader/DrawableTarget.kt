package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Discards the loaded drawable; clearing needs no cleanup because nothing is held.
 */
class DrawableTarget :
    CustomTarget<Drawable>()
{
    override fun onResourceReady(
        resource: Drawable, transition: Transition<in Drawable>?
    ) = Unit

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
