/*
 * Presents a flow of ApiResult pages as a flow of plain pages. Each collect call re-collects the
 * source through a fresh StoreGoodsListCollector, which passes payloads on and throws on error
 * results.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class StoreGoodsListFlow(
    private val source: Flow<ApiResult<PageEntity<SpuPageEntity>>>
) : Flow<PageEntity<SpuPageEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<SpuPageEntity>>) {
        source.collect(StoreGoodsListCollector(collector))
    }
}
