package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class StampRecordFlow(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    /**
     * Each collect re-collects the source, wrapping the collector to unwrap results.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StampRecordCollector(collector))
    }
}
