/*
 * Presents a flow of ApiResult goods details as a flow of plain entities. Each collection wraps
 * the caller's collector in a GoodsDetailsCollector, so an error result ends it with
 * ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * Class: [GoodsDetailsFlow]
 */
class GoodsDetailsFlow(
    private val upstream: Flow<ApiResult<GoodsDetailsEntity>>
) : Flow<GoodsDetailsEntity> {

    override suspend fun collect(collector: FlowCollector<GoodsDetailsEntity>) {
        upstream.collect(GoodsDetailsCollector<GoodsDetailsEntity>(collector))
    }

}
