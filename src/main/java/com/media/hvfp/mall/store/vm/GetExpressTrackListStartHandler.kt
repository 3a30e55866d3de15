/*
 * Matches the shape of an onStart handler. It emits UiState.Loading(true) before any upstream
 * value is collected and ignores its collector argument.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class GetExpressTrackListStartHandler(private val model: BaseViewModel) : suspend (FlowCollector<List<OrderExpressInfoEntity>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<OrderExpressInfoEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
