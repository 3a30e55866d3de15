/*
 * Unwraps ApiResult values for a downstream collector and passes on only the data of successful
 * results.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class BindPhoneMapCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        // An error result throws a ServerException with its code and message, which ends the
        // upstream collect, so no later results are delivered.
        when (value) {
            is ApiResult.Success -> collector.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.msg)
        }
    }
}
