/*
 * Turns a flow of ApiResult pages into a flow of plain pages by collecting the source through a
 * RecommendPageCollector.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class RecommendPageFlowWrapper(
    private val source: Flow<ApiResult<PageEntity<GoodsEntity>>>
) : Flow<PageEntity<GoodsEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        // Each collect starts a new collection of source with a fresh collector, so an
        // ApiResult.Error surfaces as an exception thrown from this call.
        source.collect(RecommendPageCollector(collector))
    }

}
