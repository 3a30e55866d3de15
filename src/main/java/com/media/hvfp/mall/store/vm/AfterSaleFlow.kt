/*
 * Adapts a flow of API results into a flow of page payloads. Each collection wraps the downstream
 * collector in AfterSaleCollector, so an error result stops collection with a ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class AfterSaleFlow(private val source: Flow<ApiResult<PageEntity<GoodsAfterSalesEntity>>>): Flow<PageEntity<GoodsAfterSalesEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsAfterSalesEntity>>) {
        source.collect(AfterSaleCollector(collector))
    }
}
