/*
 * Turns a flow of ApiResult pages into a flow of bare pages by collecting the source through
 * TradeOrderListFlowCollector, which unwraps each result.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class TradeOrderListFlow(
    private val flow: Flow<ApiResult<PageEntity<OrderPageEntity>>>,
) : Flow<PageEntity<OrderPageEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<OrderPageEntity>>) {
        flow.collect(TradeOrderListFlowCollector(collector))
    }
}
