/*
 * Emits UiState.Loading(true) on the view model's result state. load calls it from onStart, so it
 * runs before the upstream goods flow is collected.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 请求开始
 */
class GoodsLoadingStart(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<GoodsDetailsEntity>>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
