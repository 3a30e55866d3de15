/*
 * Wraps a flow of ApiResult values as a Flow<Boolean>. It passes on each Success payload and
 * throws ServerException at the first Error, which ends collection of the source.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 将接口结果映射为数据，失败时抛出 ServerException
 */
class FollowRecordFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Payloads emitted before an Error still reach the collector.
        source.collect(object : FlowCollector<ApiResult<Boolean>> {
            override suspend fun emit(value: ApiResult<Boolean>) {
                when (value) {
                    is ApiResult.Success -> collector.emit(value.payload)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        })
    }
}
