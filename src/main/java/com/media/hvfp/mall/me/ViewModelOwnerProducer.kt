/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; a null or non-owner result makes
 * the cast throw.
 */
package com.media.hvfp.mall.me

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
