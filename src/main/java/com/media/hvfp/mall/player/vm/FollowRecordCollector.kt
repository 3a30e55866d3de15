/*
 * Unwraps each ApiResult before it reaches the downstream collector: a success passes its payload
 * on, and an error stops collection by throwing ServerException with the result's code and
 * message.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 自定义转换收集器
 * @param downstream 下游收集器
 */
class FollowRecordCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ApiResult<T>> {
    /**
     * 核心转换逻辑
     * 上游数据为ApiResult<T>，转换为T类型给下游
     * @param value 上游发射的ApiResult<T>数据
     */
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            // 成功场景：取出payload转换给下游
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }
            // 失败场景：封装为ServerException抛出
            is ApiResult.Error -> {
                // The throw ends the upstream collect, so results after an error are never
                // delivered.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
