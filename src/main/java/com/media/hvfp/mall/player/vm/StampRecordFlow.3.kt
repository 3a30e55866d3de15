/*
 * Wraps a flow of ApiResult<Boolean> so collectors receive only success payloads, via
 * StampRecordCollector.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class StampRecordFlow(private val upstream: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps the collector afresh.
        upstream.collect(StampRecordCollector(collector))
    }
}
