/*
 * Signals the start of store-card loading by emitting Loading(loading = true) on the view model's
 * resultState each time it is invoked.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StoreCardLoadingHandler(
    private val model: BaseViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<List<StoreCardEntity>>) {
        model.resultState.emit(UiState.Loading(loading = true))
    }
}
