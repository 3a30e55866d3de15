/*
 * Supplies the activity's own ViewModel store, so ViewModels obtained through it are scoped to
 * that activity.
 */
package com.media.hvfp.mall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
