/*
 * Turns a flow of ApiResult<Boolean> into a plain Boolean flow, where each Success yields its
 * payload and each Error becomes a thrown exception.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class StampRecordFlowWrapper(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {

    /**
     * Each collect call collects the source again through a fresh unwrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // 手动转发数据和异常
        source.collect(StampRecordUnwrapCollector(collector))
    }
}
