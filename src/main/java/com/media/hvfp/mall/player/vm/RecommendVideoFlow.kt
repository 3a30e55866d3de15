/*
 * Converts a stream of API results into plain pages. Each Success payload is passed downstream,
 * and the first Error stops collection by throwing ServerException.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class RecommendVideoFlow(
    private val upstream: Flow<ApiResult<PageEntity<SubjectEntity>>>
) : Flow<PageEntity<SubjectEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        // Every collection of this flow collects upstream anew.
        upstream.collect { state ->
            when (state) {
                is ApiResult.Success -> collector.emit(state.payload)
                is ApiResult.Error -> throw ServerException(state.code, state.message)
            }
        }
    }

}
