package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * This is the Boolean form of the unwrapping, so an Error result throws rather than emitting
 * false.
 */
class UpdateAnthologyFlow(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(ResultCollector(collector))
    }
}
