/*
 * Adapts an untyped source flow into a flow of SubmitOrderResultEntity by collecting the source
 * through SubmitOrderCollector, which unwraps each ApiResult or throws on error.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitOrderFlow(private val source: Flow< Any?>) : Flow<SubmitOrderResultEntity> {
     override suspend fun collect(collector: FlowCollector<SubmitOrderResultEntity>) {
        source.collect(SubmitOrderCollector(collector))
    }
}
