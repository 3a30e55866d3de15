package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/** Unwraps each [ApiResult]: successes pass their payload on, errors are rethrown as [ServerException]. */
class NewPhoneSmsCodeEmitter<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that isn't an ApiResult, or a Success payload that isn't Boolean, throws
        // ClassCastException.
        when(val result = value as ApiResult<*>)
        {
            is ApiResult.Success-> collector.emit(result.payload as Boolean)
            is ApiResult.Error->throw ServerException(result.code,result.message)
        }
    }

}
