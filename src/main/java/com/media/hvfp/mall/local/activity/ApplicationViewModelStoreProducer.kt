/*
 * Returns the application-wide ViewModelStore through a plain function type, so it can be used
 * wherever a store producer is expected.
 */
package com.media.hvfp.mall.local.activity

import androidx.lifecycle.ViewModelStore
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

object ApplicationViewModelStoreProducer : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = getApplicationViewModelStore()
}
