/*
 * Adapts an ApiResult flow into a Boolean flow; each collect re-collects the source through a new
 * HeaderCollector.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class HeaderFlowWrapper(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HeaderCollector(collector))
    }
}
