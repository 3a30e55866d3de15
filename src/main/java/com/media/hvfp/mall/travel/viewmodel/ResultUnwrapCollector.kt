/*
 * Unwraps API results while they are collected. Success payloads go on to the downstream
 * collector, and an error result throws ServerException, which ends the upstream collection.
 */
package com.media.hvfp.mall.travel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ResultUnwrapCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> {
                throw ServerException(value.code, value.message)
            }
        }
    }
}
