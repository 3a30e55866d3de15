package com.media.hvfp.mall.travel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory producer for a globalViewModels property delegate. It returns the
 * default [ViewModelProvider.Factory] defined on the given [ComponentActivity].
 */
internal class GlobalViewModelsFactoryProducer(private val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call, not captured when this is constructed.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
