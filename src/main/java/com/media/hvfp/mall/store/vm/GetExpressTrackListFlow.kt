/*
 * Turns a flow of ApiResult lists into a flow of plain lists by collecting the source through
 * GetExpressTrackListCollector. An error result therefore surfaces as a thrown ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class GetExpressTrackListFlow(
    private val source: Flow<ApiResult<List<OrderExpressInfoEntity>>>
) : Flow<List<OrderExpressInfoEntity>> {

    override suspend fun collect(collector: FlowCollector<List<OrderExpressInfoEntity>>) {
        source.collect(GetExpressTrackListCollector(collector))
    }
}
