/*
 * Adapts a Flow of ApiResult<Int> into a Flow<Int> by collecting the source through
 * SubmitReportResultCollector, which forwards success payloads.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SubmitReportCollectFlow(
    private val source: Flow<ApiResult<Int>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SubmitReportResultCollector(collector))
    }
}
