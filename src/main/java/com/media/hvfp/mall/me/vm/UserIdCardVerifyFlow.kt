/*
 * Adapts an untyped flow into a flow of Int by treating each value as an ApiResult. A Success
 * sends its payload downstream, while an Error throws ServerException, which ends collection.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class UserIdCardVerifyFlow(private val source: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A value that is not an ApiResult fails this cast with ClassCastException.
                val res = value as ApiResult<Int>
                val result = when(res) {
                    is ApiResult.Success -> {
                        res.payload
                    }
                    is ApiResult.Error -> {
                        throw ServerException(res.code, res.message)
                    }
                }
                collector.emit(result)
            }
        })
    }
}
