/*
 * Unwraps a flow of ApiResult into a flow of payloads; each collection collects the source once
 * through DictDataTypeResultCollector.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class DictDataTypeFlow<T>(
    private val source: Flow<ApiResult<T>>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(DictDataTypeResultCollector(collector))
    }
}
