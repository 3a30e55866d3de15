/*
 * Wraps an ApiResult flow as a flow of plain payloads. Each success value is forwarded downstream,
 * and the first error result ends collection with a ServerException.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FavoriteCommentFlow(private val upstream: Flow<ApiResult<Int>>)  : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            val value = when (it) {
                is ApiResult.Success -> it.payload //请求成功再传递
                is ApiResult.Error -> throw ServerException(it.code, it.message) //抛出请求失败异常
            }
            collector.emit(value)
        }
    }
}
