/*
 * Unwraps ApiResult items from the upstream flow, passing page data downstream and turning server
 * errors into exceptions.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class StampCollectionMsgFlow(
    private val upstream: Flow<ApiResult<PageEntity<SubjectMsgEntity>>>
) : Flow<PageEntity<SubjectMsgEntity>> {

    override suspend fun collect(
        collector: FlowCollector<PageEntity<SubjectMsgEntity>>
    ) {
        // Each upstream item maps to exactly one emission, collected one at a time in upstream
        // order.
        upstream.collect {
            collector.emit(
                when (it) {
                    is ApiResult.Success -> {
                        it.data
                    }
                    is ApiResult.Error -> {
                        // Throwing here ends the whole collection at the first error, so later
                        // items are never delivered and the exception reaches any downstream
                        // catch.
                        throw ServerException(
                            it.code,
                            it.message
                        )
                    }
                }
            )
        }
    }

}
