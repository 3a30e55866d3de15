/*
 * Adapts an ApiResult stream into a stream of plain pages for collectors that handle failures as
 * exceptions.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/** Unwraps each [ApiResult]: emits the payload on success, throws [ServerException] on error. */
class NearbyVideoFlow(
    private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>
) : Flow<PageEntity<SubjectEntity>> {

    /**
     * Each collect call starts the source afresh; the first error result ends collection with its
     * code and message, and later results are never read.
     */
    override suspend fun collect(flowCollector: FlowCollector<PageEntity<SubjectEntity>>) {
        source.collect { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> flowCollector.emit(apiResult.payload)
                is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
            }
        }
    }
}
