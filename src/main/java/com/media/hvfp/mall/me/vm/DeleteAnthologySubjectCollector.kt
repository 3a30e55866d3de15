/*
 * Adapts a collector of plain values to ApiResult. A Success passes its payload downstream, and an
 * Error is thrown as ServerException, which ends the collection with that failure.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class DeleteAnthologySubjectCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> {
                throw ServerException(value.code, value.message)
            }
        }
    }
}
