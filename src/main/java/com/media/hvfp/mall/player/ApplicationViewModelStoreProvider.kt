/*
 * Supplies a ViewModelStore as a zero-argument function, fetching it from
 * getApplicationViewModelStore on every call.
 */
package com.media.hvfp.mall.player

import androidx.lifecycle.ViewModelStore
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

object ApplicationViewModelStoreProvider : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return getApplicationViewModelStore()
    }
}
