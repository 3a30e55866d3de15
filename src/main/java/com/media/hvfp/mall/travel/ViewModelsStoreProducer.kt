package com.media.hvfp.mall.travel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Store producer for a viewModels property delegate. It returns the
 * [ViewModelStore] of the given [ComponentActivity].
 */
internal class ViewModelsStoreProducer(private val activity: ComponentActivity) :
        () -> ViewModelStore {
    /**
     * View models live in this activity's own store, so other activities do not share them.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
