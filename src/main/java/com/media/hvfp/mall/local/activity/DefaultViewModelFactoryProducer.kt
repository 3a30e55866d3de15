/*
 * Each call returns the given activity's default ViewModelProvider factory, so the lookup runs
 * when the function is invoked, not when it is built.
 */
package com.media.hvfp.mall.local.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory
{

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
