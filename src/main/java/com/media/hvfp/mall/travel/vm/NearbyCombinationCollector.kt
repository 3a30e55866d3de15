/*
 * Turns a flow of ApiResult pages into a flow of bare pages. Each collect collects the upstream
 * through a NearbyCombinationEmitter, so an Error result ends the collection with a
 * ServerException.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity

internal class NearbyCombinationCollector(
    private val upstream: kotlinx.coroutines.flow.Flow<org.almenex.hvfp.base.net.ApiResult<PageEntity<CombinationPageEntity>>>
) : kotlinx.coroutines.flow.Flow<PageEntity<CombinationPageEntity>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<PageEntity<CombinationPageEntity>>) {
        upstream.collect(NearbyCombinationEmitter(collector))
    }
}
