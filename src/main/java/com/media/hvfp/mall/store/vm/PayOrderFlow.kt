/*
 * Adapts an untyped upstream flow into a flow of SubmitOrderResultEntity whose values come from
 * successful ApiResults.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PayOrderFlow(
    private val upstream: Flow<Any?>
) : Flow<SubmitOrderResultEntity> {

    override suspend fun collect(collector: FlowCollector<SubmitOrderResultEntity>) {
        // Each collect call starts a new upstream collection with a fresh PayOrderCollector.
        upstream.collect(PayOrderCollector(collector))
    }
}
