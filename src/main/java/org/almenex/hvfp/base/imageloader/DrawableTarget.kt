package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as CustomImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition

/**
 * Discards the loaded drawable; clearing needs no cleanup because nothing is held.
 */
class DrawableTarget :
    CustomImageTarget<Drawable>()
{
    override fun onResourceReady(
        resource: Drawable, transition: ImageTransition<in Drawable>?
    ) = Unit

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
