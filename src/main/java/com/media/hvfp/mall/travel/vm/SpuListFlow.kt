/*
 * Turns a flow of API results into a flow of entity lists; collect wraps the downstream in
 * SpuListEmitter, so payloads pass through and error results throw.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SpuListFlow(
    private val upstream: Flow<ApiResult<List<ListByIdsEntity>>>
) : Flow<List<ListByIdsEntity>> {
    override suspend fun collect(
            downstream: FlowCollector<List<ListByIdsEntity>>
    ) = upstream.collect(SpuListEmitter(downstream))
}
