/*
 * Unwraps ApiResult values for UploadImageFlowWrapper, which collects its source through this
 * class.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Passes successful payloads downstream and turns error results into exceptions.
class UploadImageCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val apiResult = value as ApiResult<String>
        // The thrown ServerException carries the result's code and message, and it ends collection
        // of the upstream flow.
        when (apiResult) {
            is ApiResult.Success -> downstream.emit(apiResult.payload)
            is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
        }
    }
}
