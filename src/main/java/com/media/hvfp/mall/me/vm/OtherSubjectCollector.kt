/*
 * Unwraps each ApiResult for a downstream collector: a Success passes its payload on, and an Error
 * is thrown as a ServerException, which ends collection.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 收集state
 */
class OtherSubjectCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A value that is not an ApiResult, null included, fails this cast.
        when (val result = value as ApiResult<*>) {
            is ApiResult.Success -> {
                collector.emit(result.payload as T)
            }
            is ApiResult.Error -> {//失败
                throw ServerException(result.errorCode, result.message)
            }
        }
    }
}
