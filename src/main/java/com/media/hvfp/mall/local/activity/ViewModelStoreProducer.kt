/*
 * Returns the activity's view-model store on each call, for code that takes a function producing a
 * store.
 */
package com.media.hvfp.mall.local.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
