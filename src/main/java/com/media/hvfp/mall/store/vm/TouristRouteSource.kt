/*
 * Unwraps a flow of ApiResult into a flow of goods pages. Successes pass their payload downstream.
 * An error result throws ServerException with its code and message, so downstream catch operators
 * treat server errors like other failures.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class TouristRouteSource(
    private val source: Flow<ApiResult<PageEntity<GoodsEntity>>>,
) : Flow<PageEntity<GoodsEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        source.collect(object : FlowCollector<ApiResult<PageEntity<GoodsEntity>>> {
            override suspend fun emit(value: ApiResult<PageEntity<GoodsEntity>>) {
                when (value) {
                    is ApiResult.Success -> collector.emit(value.payload)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        })
    }
}
