/*
 * Stateless singleton needing no fragment; each call delegates to getApplicationViewModelStore for
 * the store.
 */
package com.media.hvfp.mall.travel.fragment

import androidx.lifecycle.ViewModelStore
import function.ResultProducer
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

object GlobalStoreProducer : ResultProducer {
    override fun invoke(): ViewModelStore {
        return getApplicationViewModelStore()
    }
}
