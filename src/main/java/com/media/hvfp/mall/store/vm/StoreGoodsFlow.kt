/*
 * Adapts a flow of paged ApiResult values into a flow of their page payloads. Success values pass
 * through to the collector. An Error value throws ServerException, which stops the upstream
 * collection and reaches the collector.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

//通用异常操作符
class StoreGoodsFlow(private val upstream: Flow<ApiResult<PageEntity<GoodsEntity>>>) : Flow<PageEntity<GoodsEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        // Each collect call starts a new collection of upstream, so the flow stays cold.
        upstream.collect(object : FlowCollector<ApiResult<PageEntity<GoodsEntity>>>{
            override suspend fun emit(value: ApiResult<PageEntity<GoodsEntity>>) {
                when(value){
                    is ApiResult.Success -> {
                        collector.emit(value.payload)
                    }
                    is ApiResult.Error -> {
                        // Any values after this one are never delivered.
                        throw ServerException(value.code, value.message)
                    }
                }
            }
        })

    }
}
