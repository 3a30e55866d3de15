/*
 * Marks the base view model as loading by emitting UiState.Loading(true), and emits nothing into
 * the collector it is given.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class OrderDetailsLoadingHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<GoodsOrderDetailsEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
