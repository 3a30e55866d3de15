/*
 * Picks a ViewModel factory from a lazily resolved owner, else the fragment's default.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import function.ResultProducer

class OwnerFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : ResultProducer {
    override fun invoke(): ViewModelProvider.Factory {
        // Any owner not implementing HasDefaultViewModelProviderFactory makes the safe cast yield
        // null, which selects the fallback.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
