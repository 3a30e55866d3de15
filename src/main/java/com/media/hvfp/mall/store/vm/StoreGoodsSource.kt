/*
 * Cold Flow of goods pages built on an ApiResult flow. Each collect runs the upstream once through
 * a fresh StoreGoodsMapper, so server errors arrive as exceptions rather than as values.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class StoreGoodsSource internal constructor(
    private val upstream: Flow<ApiResult<PageEntity<GoodsEntity>>>,
) : Flow<PageEntity<GoodsEntity>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        upstream.collect(StoreGoodsMapper(collector))
    }
}
