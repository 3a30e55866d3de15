/*
 * Presents a flow of API results as a flow of bare pages. It collects the source through an
 * unwrapping collector that forwards payloads to the caller's collector.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.HotPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SpuHotPageUnwrapFlow(private val source: Flow<ApiResult<PageEntity<HotPageEntity>>>) : Flow<PageEntity<HotPageEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<HotPageEntity>>) {
        source.collect(SpuHotPageUnwrapCollector(collector))
    }
}
