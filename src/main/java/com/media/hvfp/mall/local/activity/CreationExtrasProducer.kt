/*
 * Supplies view-model creation extras on demand, returning the wrapped producer's result when one
 * is given and the activity's default extras otherwise.
 */
package com.media.hvfp.mall.local.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: this.activity.defaultViewModelCreationExtras
    }
}
