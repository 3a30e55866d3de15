/*
 * Exposes the ApiResult source as a flow of plain pages. Each collect starts a fresh collection of
 * the source through a MapSearchCollector, so error results arrive as exceptions rather than
 * values.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class MapSearchFlowWrapper(
    private val source: Flow<ApiResult<PageEntity<SpuGetDetailEntity>>>
) : Flow<PageEntity<SpuGetDetailEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SpuGetDetailEntity>>) {
        source.collect(MapSearchCollector(collector))
    }
}
