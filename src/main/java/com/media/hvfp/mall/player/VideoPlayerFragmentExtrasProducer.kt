/*
 * Supplies the CreationExtras for a ViewModel lookup, using the caller's producer when one is
 * given and otherwise the default extras of a lazily resolved owner.
 */
package com.media.hvfp.mall.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class VideoPlayerFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback runs only when no producer was passed, so the owner delegate is not
        // resolved at all when a producer exists.
        return extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    }

    private val defaultViewModelCreationExtras: CreationExtras
        get() {
            val owner = ownerDelegate.value
            // Owners without default factory support yield CreationExtras.Empty.
            return (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
