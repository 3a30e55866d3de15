/*
 * Wraps an ApiResult flow of store goods pages and passes only successful payloads downstream, so
 * later operators see plain pages.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class StoreGoodsListFlow(
    private val upstream: Flow<ApiResult<PageEntity<SpuPageEntity>>>
) : Flow<PageEntity<SpuPageEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SpuPageEntity>>) {
        upstream.collect(object : FlowCollector<ApiResult<PageEntity<SpuPageEntity>>> {
            override suspend fun emit(value: ApiResult<PageEntity<SpuPageEntity>>) {
                // An Error result throws ServerException with its code and message; this stops
                // upstream collection and reaches downstream catch operators instead of emitting a
                // value.
                when (value) {
                    is ApiResult.Success -> collector.emit(value.payload)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }

        })
    }
}
