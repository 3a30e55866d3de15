/*
 * Picks the view model factory for a lazily resolved owner, falling back to the fragment's own
 * factory.
 */
package com.media.hvfp.mall.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value forces the owner to be created; owners implementing
        // HasDefaultViewModelProviderFactory supply their own factory, otherwise the fragment's
        // default factory is returned.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelProviderFactory
            }
            return fragment.defaultViewModelProviderFactory
        }
    }
}
