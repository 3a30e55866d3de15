/*
 * Supplies creation extras for a lazily resolved owner.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import function.ResultProducer

class OwnerExtrasProducer(private val extrasProducer: ResultProducer?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ResultProducer {
    override fun invoke(): CreationExtras {
        // Order: wrapped producer, then the owner's defaults when it implements
        // HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the lazy owner is
        // resolved only if the producer yields nothing.
        return (if (extrasProducer != null) extrasProducer.invoke() as CreationExtras? else null) ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
