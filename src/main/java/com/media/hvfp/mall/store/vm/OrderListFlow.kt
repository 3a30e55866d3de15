/*
 * Wraps an ApiResult flow as a flow of plain pages. Each collect subscribes to source again
 * through a new OrderListCollector, so the first Error result aborts that collection.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.OrderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class OrderListFlow(private val source: Flow<ApiResult<PageEntity<OrderEntity>>>) :
    Flow<PageEntity<OrderEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<OrderEntity>>) =
        source.collect(OrderListCollector(collector))


}
