/*
 * Unwraps each upstream ApiResult: a Success payload goes to the downstream collector, and an
 * Error becomes a ServerException with its code and message, which ends collection.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.FlowCollector

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * ApiResult<SpuGetDetailEntity> 拆包
 */
class ApiResultUnwrapper<T>(private val downstream: FlowCollector<SpuGetDetailEntity>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the ApiResult class is checked at runtime; the type argument is erased, so the
        // payload type is not verified here.
        val result = value as ApiResult<SpuGetDetailEntity>
        when (result) {
            is ApiResult.Success -> downstream.emit(result.payload)
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
