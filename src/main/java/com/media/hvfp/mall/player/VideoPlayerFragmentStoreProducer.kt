/*
 * Returns the ViewModelStore of a lazily resolved owner, which is resolved on the first call only.
 */
package com.media.hvfp.mall.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VideoPlayerFragmentStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
