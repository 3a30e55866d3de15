/*
 * Unwraps ApiResult values for a collector of plain lists, so the wrapped collector only ever
 * receives successful payloads.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * [GoodsPlaceOrderVM.getPayChannel] 的网络结果收集器。
 */
class PayChannelCollector<T>(
    private val collector: FlowCollector<List<T>>
) : FlowCollector<ApiResult<List<T>>> {
    override suspend fun emit(value: ApiResult<List<T>>) {
        // An Error result becomes a thrown ServerException, which ends collection unless a catch
        // handles it.
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
