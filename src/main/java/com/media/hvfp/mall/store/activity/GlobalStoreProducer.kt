/*
 * Stateless singleton that returns whatever ViewModelStore getApplicationViewModelStore gives, on
 * every call.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.ViewModelStore
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

object GlobalStoreProducer: () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return getApplicationViewModelStore()
    }
}
