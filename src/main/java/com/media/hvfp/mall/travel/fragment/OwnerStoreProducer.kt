/*
 * Returns the lazily resolved owner's ViewModelStore; the first call resolves the owner through
 * Lazy, and later calls reuse it.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import function.ResultProducer

class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ResultProducer {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
