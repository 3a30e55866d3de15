/*
 * Signals the start of a store-goods load by emitting UiState.Loading(true) on the view model's
 * resultState.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal suspend fun BaseViewModel.storeGoodsLoading(
    collector: FlowCollector<PageEntity<GoodsEntity>>,
) {
    resultState.emit(UiState.Loading(true))
}
