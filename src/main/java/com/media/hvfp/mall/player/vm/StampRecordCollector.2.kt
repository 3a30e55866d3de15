/*
 * Adapts ApiResult values into plain Booleans for a downstream collector, turning error results
 * into exceptions that end the collection.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 定义一个内部的 FlowCollector，用于处理 ApiResult 的数据并转换为 Boolean
 */
class StampRecordCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        // A thrown ServerException stops upstream collection and carries the code and message on.
        when (value) {
            is ApiResult.Success -> {
                // Only the success payload reaches the downstream collector.
                downstream.emit(value.payload)
            }

            is ApiResult.Error -> {
                // 直接抛出异常
                throw ServerException(value.code, value.message)
            }
        }
    }
}
