/*
 * Adapts a stream of ApiResult values into a stream of plain goods details, passing on each
 * Success payload and ending collection with a ServerException at the first Error.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GoodsDetailsFlowWrapper(
    private val flow: Flow<ApiResult<GoodsDetailsEntity>>,
) : Flow<GoodsDetailsEntity> {


    override suspend fun collect(collector: FlowCollector<GoodsDetailsEntity>) {
        flow.collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    collector.emit(result.payload)
                }
                is ApiResult.Error -> {
                    // Throwing stops the upstream collect, so results after an Error are never
                    // emitted.
                    throw ServerException(result.code, result.message)
                }
            }
        }
    }
}
