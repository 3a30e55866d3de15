/*
 * Wraps an ApiResult flow so that each collection collects the source through
 * ApiResultUnwrapCollector, yielding plain data or throwing on errors.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class UnwrapApiResultFlow<T : Any>(
    private val source: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ApiResultUnwrapCollector(collector))
    }
}
