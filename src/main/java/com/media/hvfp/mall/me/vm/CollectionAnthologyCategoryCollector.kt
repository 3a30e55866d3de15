/*
 * Adapts a collector of plain values to take ApiResult values: a Success passes on its payload,
 * and an Error is thrown as an exception instead.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CollectionAnthologyCategoryCollector<T>(private val downstream: FlowCollector<T>):
    FlowCollector<ApiResult<T>>{
    override suspend fun emit(value: ApiResult<T>) {
        // Throwing ends collection, and the ServerException carries the Error's code and message
        // to a later catch operator.
        when(value){
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }
            is ApiResult.Error -> {
                //这里会被 catch 函数捕获
                throw ServerException(value.code, value.message)
            }
        }
    }
}
