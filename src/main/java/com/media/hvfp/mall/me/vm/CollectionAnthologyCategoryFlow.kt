/*
 * Wraps a flow of ApiResult pages so that collectors receive only successful pages. Each collect
 * subscribes to the upstream through a CollectionAnthologyCategoryCollector, so an error result
 * surfaces as a thrown exception.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CollectionAnthologyCategoryFlow(private val upstream: Flow<ApiResult<PageEntity<CollectionAnthologyCategoryEntity>>>): Flow<PageEntity<CollectionAnthologyCategoryEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<CollectionAnthologyCategoryEntity>>) {
        upstream.collect(CollectionAnthologyCategoryCollector(collector))
    }

}
