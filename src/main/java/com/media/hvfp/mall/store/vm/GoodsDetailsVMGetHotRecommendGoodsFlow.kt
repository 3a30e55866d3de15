/*
 * Adapts a flow of ApiResult pages into a flow of plain pages.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class GoodsDetailsVMGetHotRecommendGoodsFlow(
    private val source: Flow<ApiResult<PageEntity<GoodsEntity>>>
) : Flow<PageEntity<GoodsEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        // Each collect call collects the source again, so any ApiResult.Error ends this collect
        // with a ServerException.
        source.collect(GoodsDetailsVMGetHotRecommendGoodsCollector(collector))
    }
}
