/*
 * Hands view-model lookups the activity's default ViewModelProvider.Factory, read from the
 * activity on each invocation.
 */
package com.media.hvfp.mall.store.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GlobalViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
