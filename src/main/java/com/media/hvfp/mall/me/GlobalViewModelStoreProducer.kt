/*
 * Singleton that delegates to getApplicationViewModelStore on every call and keeps no state
 * itself.
 */
package com.media.hvfp.mall.me

import androidx.lifecycle.ViewModelStore
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

object GlobalViewModelStoreProducer : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return getApplicationViewModelStore()
    }
}
