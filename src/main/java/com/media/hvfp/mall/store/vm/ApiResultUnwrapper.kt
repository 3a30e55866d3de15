/*
 * Adapts a collector of plain values to take ApiResult items: each Success payload is passed
 * downstream, and each Error is thrown as a ServerException that ends collection.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ApiResultUnwrapper<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) = when (value) {
        is ApiResult.Success -> downstream.emit(value.payload)
        is ApiResult.Error -> throw ServerException(value.code, value.message)
    }
}
