/*
 * Casts the wrapped producer's result to ViewModelStoreOwner, throwing ClassCastException when it
 * is not one.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.lifecycle.ViewModelStoreOwner
import function.ResultProducer

class OwnerProducer(private val ownerProducer: ResultProducer) : ResultProducer {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
