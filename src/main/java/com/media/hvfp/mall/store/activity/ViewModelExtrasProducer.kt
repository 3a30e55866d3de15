/*
 * Returns CreationExtras for view model creation: the caller's producer if one is supplied,
 * otherwise the activity defaults.
 */
package com.media.hvfp.mall.store.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras{
    override fun invoke(): CreationExtras {
        // Only a missing producer triggers the fallback, because invoke never returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
