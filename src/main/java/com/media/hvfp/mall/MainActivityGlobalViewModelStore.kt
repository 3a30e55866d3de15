/*
 * Supplies the ViewModel store from the base module's getApplicationViewModelStore, not any
 * activity's own store.
 */
package com.media.hvfp.mall

import androidx.lifecycle.ViewModelStore

object MainActivityGlobalViewModelStore : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return org.almenex.hvfp.base.ext.getApplicationViewModelStore()
    }
}
