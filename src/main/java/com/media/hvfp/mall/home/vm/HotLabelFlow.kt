/*
 * Turns a flow of ApiResult pages into a flow of the bare pages, throwing a ServerException for
 * each server error result.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class HotLabelFlow(private val source: Flow<ApiResult<PageEntity<LabelEntity>>>) :
    Flow<PageEntity<LabelEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<LabelEntity>>) {
        // An Error throws at once and stops collection. Pages emitted before it have already
        // reached the collector.
        source.collect { result ->
            when (result) {
                is ApiResult.Error -> throw ServerException(result.code, result.message)
                is ApiResult.Success -> collector.emit(result.payload)
            }
        }
    }
}
