/*
 * Publishes Loading(true) on the model's resultState when the hot-recommendation load starts,
 * matching the onStart hook's collector-receiving shape.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GoodsDetailsVMGetHotRecommendGoodsLoading(
    private val model: BaseViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
