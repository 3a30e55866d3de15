/*
 * Returns the store from getApplicationViewModelStore rather than an activity's own store, for
 * view-model lookups.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.ViewModelStore
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

object GlobalViewModelStoreProducer : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return getApplicationViewModelStore()
    }
}
