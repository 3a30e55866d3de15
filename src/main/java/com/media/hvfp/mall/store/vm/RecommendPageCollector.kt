/*
 * Unwraps each ApiResult for the downstream collector. A success passes on its page data, and an
 * error becomes a thrown ServerException carrying the same code and message.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class RecommendPageCollector(
    private val downstream: FlowCollector<PageEntity<GoodsEntity>>
) : FlowCollector<ApiResult<PageEntity<GoodsEntity>>> {

    override suspend fun emit(value: ApiResult<PageEntity<GoodsEntity>>) {
        when(value){
            is ApiResult.Success -> {
                downstream.emit(value.data)
            }
            is ApiResult.Error -> {
                // Throwing ends the collection, so an upstream catch operator receives the failure
                // instead of a value.
                throw ServerException(value.code, value.message)
            }
        }
    }

}
