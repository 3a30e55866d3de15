/*
 * Unwraps each ApiResult from an upstream flow. A Success passes its SubmitOrderResultEntity
 * payload to the downstream collector, while an Error throws a ServerException with its code and
 * message, ending collection.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubmitOrderCollector<T>(private val downstream: FlowCollector<SubmitOrderResultEntity>) : FlowCollector<T> {
     override suspend fun emit(value: T) {
        when (val entity = value as ApiResult<SubmitOrderResultEntity>) {
            is ApiResult.Success -> downstream.emit(entity.payload)
            is ApiResult.Error -> throw ServerException(entity.code,entity.message)
        }
    }
}
