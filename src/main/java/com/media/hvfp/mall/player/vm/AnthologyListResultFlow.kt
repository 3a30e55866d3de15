/*
 * Adapts a flow of API results into a flow of page payloads, unwrapping each success and turning
 * an error result into an exception.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class AnthologyListResultFlow(private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>) :
    Flow<PageEntity<SubjectEntity>> {

    override suspend fun collect(
        collector: FlowCollector<PageEntity<SubjectEntity>>
    ) {
        // Each upstream value is handled as it arrives, so payloads that come before an error
        // still reach the collector.
        source.collect(object : FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {
            override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
                when (value) {
                    is ApiResult.Success -> {
                        collector.emit(value.payload)
                    }

                    is ApiResult.Error -> {
                        // Throwing here ends collection of the source and passes the result's code
                        // and message to whoever collects this flow.
                        throw ServerException(value.code, value.message)
                    }
                }
            }
        })
    }
}
