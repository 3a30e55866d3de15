/*
 * Supplies the activity's default view model factory, which is read from the activity again on
 * every invoke.
 */
package com.media.hvfp.mall.store.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GlobalFactoryProducer(
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
