/*
 * Turns a flow of ApiResult<Int> into a flow of plain Int payloads. Each Success payload is passed
 * downstream in order, and the first Error ends collection with a ServerException carrying its
 * code and message.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FavoriteGoodsFlow(private val source: Flow<ApiResult<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect {
            collector.emit(
                when (it) {
                    is ApiResult.Success<Int> -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            )
        }
    }
}
