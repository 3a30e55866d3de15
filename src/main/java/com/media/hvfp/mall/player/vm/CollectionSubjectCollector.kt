/*
 * Adapts a collector of plain values to accept ApiResult items: each Success payload is passed on,
 * and each Error is thrown as a ServerException.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CollectionSubjectCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when(value){
            is ApiResult.Error -> throw ServerException(value.code,value.message)
            is ApiResult.Success -> collector.emit(value.payload)
        }
    }
}
