/*
 * Adapts an ApiResult flow into a flow of plain order results: each collection wraps the collector
 * so successes pass their payload and errors throw.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SubmitOrderResultFlow(
    private val source: Flow<ApiResult<SubmitOrderResultEntity>>
) : Flow<SubmitOrderResultEntity> {
    override suspend fun collect(collector: FlowCollector<SubmitOrderResultEntity>) {
        val forwarding = SubmitOrderResultCollector(collector)
        source.collect(forwarding)
    }
}
