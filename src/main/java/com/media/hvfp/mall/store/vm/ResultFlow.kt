package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * Unwraps each result of the upstream flow into its payload.
 */
internal class ResultFlow<T>(
    private val upstream: Flow<ApiResult<T>>
) : Flow<T> {
    /**
     * The first error result throws out of collect, so later results are never delivered.
     */
    override suspend fun collect(downstream: FlowCollector<T>) =
        upstream.collect(ResultCollector(downstream))
}
