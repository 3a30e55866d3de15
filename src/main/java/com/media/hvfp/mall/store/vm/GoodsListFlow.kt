/*
 * Presents a source of API results as a flow of goods pages. Each collect routes the source
 * through GoodsListCollector, so error results surface as a thrown ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class GoodsListFlow(private val source: Flow<ApiResult<PageEntity<GoodsEntity>>>) : Flow<PageEntity<GoodsEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) = source.collect(GoodsListCollector(collector))
}
