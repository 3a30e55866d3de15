/*
 * Returns the activity's own ViewModelStore, so view models resolved through it are scoped to that
 * activity.
 */
package com.media.hvfp.mall.store.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
