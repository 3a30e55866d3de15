/*
 * Turns a flow of ApiResult pages into plain pages: Success payloads pass downstream in order, and
 * an Error ends collection by throwing.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ApiResultUnwrapFlow(
    private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>,
) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        source.collect { element ->
            when (element) {
                is ApiResult.Success -> collector.emit(element.payload)
                is ApiResult.Error -> {
                    // Throwing cancels collection of the source, so no later element is delivered;
                    // the code and message travel in the ServerException.
                    throw ServerException(
                        element.code,
                        element.message,
                    )
                }
            }
        }
    }
}
