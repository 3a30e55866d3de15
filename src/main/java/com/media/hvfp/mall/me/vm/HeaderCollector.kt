/*
 * Unwraps each ApiResult into its Boolean payload for the downstream collector, and turns an error
 * result into a thrown ServerException.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class HeaderCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not an ApiResult fails here.
        when (val result = value as ApiResult<Boolean>) {
            is ApiResult.Success -> downstream.emit(result.payload)
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
