/*
 * Serves as the start handler for the order-settlement flow. Before the upstream starts, it emits
 * a loading state on model.resultState and emits nothing to the collector.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class OrderSettlementStartAction(
    private val model: BaseViewModel
) : suspend (FlowCollector<OrderSettlementEntity>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<OrderSettlementEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
