/*
 * Turns each ApiResult page into plain page data: a Success passes its payload downstream. An
 * Error stops collection by throwing.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class GoodsDetailsVMGetHotRecommendGoodsCollector(
    private val collector: FlowCollector<PageEntity<GoodsEntity>>
) :
    FlowCollector<ApiResult<PageEntity<GoodsEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<GoodsEntity>>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> {
                // The thrown ServerException keeps the server's code and message, so an upstream
                // catch handler can map them.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
