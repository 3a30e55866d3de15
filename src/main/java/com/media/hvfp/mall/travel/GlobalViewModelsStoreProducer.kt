package com.media.hvfp.mall.travel

import androidx.lifecycle.ViewModelStore
import org.almenex.hvfp.base.ext.getApplicationViewModelStore

/**
 * Store producer for a globalViewModels property delegate. It returns the
 * shared [ViewModelStore] from [getApplicationViewModelStore].
 */
internal object GlobalViewModelsStoreProducer : () -> ViewModelStore {
    /**
     * No activity is involved, so the store does not depend on any activity instance.
     */
    override fun invoke(): ViewModelStore = getApplicationViewModelStore()
}
