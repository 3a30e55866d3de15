/*
 * Turns a flow of API results into a flow of category lists: each collection routes the source
 * through GoodsCategoryPayloadCollector, which forwards payloads and throws on errors.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class GoodsCategoryFlow(
    private val source: Flow<ApiResult<List<GoodsCategoryEntity>>>
) : Flow<List<GoodsCategoryEntity>> {

    override suspend fun collect(collector: FlowCollector<List<GoodsCategoryEntity>>) {
        source.collect(GoodsCategoryPayloadCollector(collector))
    }
}
