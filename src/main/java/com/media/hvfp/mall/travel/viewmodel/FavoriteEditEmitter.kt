/*
 * Passes each Success payload on to the downstream collector. For an Error it throws
 * ServerException from inside collect, which stops the source flow, so no later values reach
 * downstream.
 */
package com.media.hvfp.mall.travel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class FavoriteEditEmitter<T>(private val downstream: FlowCollector<T>):FlowCollector<ApiResult<T>>{
    override suspend fun emit(value: ApiResult<T>) {
        when(value){
            is ApiResult.Success->{
                downstream.emit(value.payload)
            }
            is ApiResult.Error -> {
                throw ServerException(value.code, value.message)
            }
        }
    }
}
