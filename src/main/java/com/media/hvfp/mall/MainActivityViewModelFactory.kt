/*
 * Returns the activity's default ViewModel factory on every call, so the activity's ViewModel is
 * built with it.
 */
package com.media.hvfp.mall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
