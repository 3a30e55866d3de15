/*
 * Supplies creation extras for the global ViewModel lookup.
 */
package com.media.hvfp.mall

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityGlobalViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A caller-supplied producer wins; when it is null, the activity's default extras are used
        // instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
