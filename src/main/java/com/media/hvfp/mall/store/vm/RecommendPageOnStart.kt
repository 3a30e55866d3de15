/*
 * Signals loading by emitting UiState.Loading(true) to the view model's resultState before the
 * goods-page flow is collected.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class RecommendPageOnStart(private val model: BaseViewModel) :
    suspend (FlowCollector<PageEntity<GoodsEntity>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        // collector is unused, so no initial page is emitted.
        model.resultState.emit(UiState.Loading(true))
    }

}
