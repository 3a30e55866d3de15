/*
 * Adapts a flow of network results into a flow of bare payloads by wrapping each downstream
 * collector in SerialResultCollector.
 */
package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SerialResultFlow<T>(
    private val source: Flow<ApiResult<T>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(SerialResultCollector(collector))
    }
}
