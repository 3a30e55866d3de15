/*
 * Wraps a Flow of ApiResult so that collectors receive only the order-details payloads.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/* 核心流解析器：剥离 ApiResult 外壳 */
internal class OrderDetailsFlow(
    private val source: Flow<ApiResult<GoodsOrderDetailsEntity>>,
) : Flow<GoodsOrderDetailsEntity> {
    override suspend fun collect(collector: FlowCollector<GoodsOrderDetailsEntity>) {
        // Each collect collects source again, and an Error item throws ServerException out of this
        // call.
        source.collect(ApiResultUnwrapper(collector))
    }
}
