/*
 * Presents a flow of ApiResult<Boolean> as a flow of Boolean by routing every item through
 * CollectionSubjectCollector, so an Error ends collection.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.almenex.hvfp.base.net.ApiResult

class CollectionSubjectFlow(private val origin: Flow<ApiResult<Boolean>>):Flow<Boolean>{
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        origin.collect(CollectionSubjectCollector(collector))
    }
}
