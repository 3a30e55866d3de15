package com.media.hvfp.mall.travel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras producer for a viewModels property delegate. It returns the extras
 * of [extrasProducer] if given, else the default [CreationExtras] of the [ComponentActivity].
 */
internal class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer always wins; activity defaults apply only when it is null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
