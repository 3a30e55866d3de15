/*
 * Implements collect directly, so each collection starts one collection of the upstream through an
 * inner collector that passes Success payloads on to the caller's collector. Throwing from inside
 * emit aborts the upstream and reaches whoever collects this flow.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Unwraps each ApiResult of the upstream flow, failing with ServerException on an error result
class UpdateSubjectFlow<T: Any?>(private val flow: Flow<T?>): Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        flow.collect(object : FlowCollector<T?> {
            override suspend fun emit(value: T?) {
                when(val result = value as ApiResult<T>) {
                    is ApiResult.Success -> collector.emit(result.payload)
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
        })
    }
}
