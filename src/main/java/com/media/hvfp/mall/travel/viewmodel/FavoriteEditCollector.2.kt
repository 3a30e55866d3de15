/*
 * Unwraps each ApiResult for a downstream Int collector: a Success forwards its payload, while an
 * Error throws ServerException with its code and message, ending the collection.
 */
package com.media.hvfp.mall.travel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FavoriteEditCollector(private val downstream: FlowCollector<Int>): FlowCollector<ApiResult<Int>> {
    override suspend fun emit(value: ApiResult<Int>) {
        when(value){
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
