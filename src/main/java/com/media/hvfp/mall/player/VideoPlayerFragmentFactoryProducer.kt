/*
 * Chooses the ViewModelProvider.Factory for a ViewModel lookup: the lazily resolved owner's
 * default factory when that owner offers one, otherwise the fragment's own default factory.
 */
package com.media.hvfp.mall.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class VideoPlayerFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return defaultViewModelProviderFactory
    }

    private val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Reading the Lazy here resolves the owner when the factory is requested, not when
            // this producer is built.
            val owner = ownerDelegate.value
            return (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
