/*
 * Signals that a goods-details load has begun by emitting UiState.Loading with loading set to true
 * on the view model's resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * Class: [GoodsDetailsStart]
 */
class GoodsDetailsStart(
    private val viewModel: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<GoodsDetailsEntity>) {
        viewModel.resultState.emit(UiState.Loading(loading = true))
    }

}
