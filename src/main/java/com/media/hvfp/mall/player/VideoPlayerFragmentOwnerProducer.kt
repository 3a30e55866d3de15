/*
 * Wraps an owner-producing lambda so each call simply returns whatever owner it yields.
 */
package com.media.hvfp.mall.player

import androidx.lifecycle.ViewModelStoreOwner

class VideoPlayerFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
