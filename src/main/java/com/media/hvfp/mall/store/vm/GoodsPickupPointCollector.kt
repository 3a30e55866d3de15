/*
 * Adapts a collector of plain values to a flow of ApiResult, turning error results into
 * exceptions.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 拆箱业务层 [ApiResult] 的收集器：成功时把数据体交给下游，失败时抛出 [ServerException]。
 *
 * @param downstream 上层 collector，承接拆箱后的数据体。
 */
internal class PayChannelCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    /**
     * Throwing aborts the upstream collect, so no result after an Error reaches downstream.
     */
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
