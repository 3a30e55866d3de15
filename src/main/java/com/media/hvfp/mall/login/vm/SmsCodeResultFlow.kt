package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Unwraps each [ApiResult]: a success emits its payload, an error is thrown as [ServerException].
 */
class SmsCodeResultFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    /**
     * Emits one Boolean per source item, in source order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // Throwing on the first error ends collection of source, so later results are never
            // emitted.
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
