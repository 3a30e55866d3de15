/*
 * Wraps a flow of ApiResult pages so that collectors receive bare pages. Unwrapping and error
 * throwing happen per value in ProductPageCollector.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class ProductPageSource(
    private val source: Flow<ApiResult<PageEntity<GoodsEntity>>>
) : Flow<PageEntity<GoodsEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<GoodsEntity>>) {
        // Each collect starts a new collection of the source.
        source.collect(ProductPageCollector(collector))
    }
}
