/*
 * Unwraps each ApiResult from the source flow: a success payload is forwarded downstream as an
 * Int, and an error becomes a thrown ServerException.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 黑名单数据接收
 */
class TakeBlockUserCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an ApiResult fails this cast, and a Success payload that is not an
        // Int fails the cast below.
        when (val apiResult = value as ApiResult<*>) {
            is ApiResult.Success -> {
                collector.emit(apiResult.payload as Int)
            }
            is ApiResult.Error -> {
                // Throwing stops collection of the source and propagates out of
                // TakeBlockUserSource.collect.
                throw ServerException(apiResult.code, apiResult.message)
            }
        }
    }
}
