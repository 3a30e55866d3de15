package org.almenex.hvfp.base.imageloader

import android.graphics.drawable.Drawable
import app.geometry.DrawableLoadCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Hands the loaded drawable to the callback, if one is given, and null when the load fails;
 * clearing needs no cleanup because nothing is held.
 */
class DrawableTarget(private val callback: DrawableLoadCallback? = null) :
    CustomTarget<Drawable>()
{
    override fun onResourceReady(
        resource: Drawable, transition: Transition<in Drawable>?
    ) {
        callback?.onDrawableLoaded(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onDrawableLoaded(null)
    }
}
