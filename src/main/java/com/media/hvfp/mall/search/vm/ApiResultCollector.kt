/*
 * Unwraps API results for a downstream page collector, forwarding success payloads and turning an
 * error result into a thrown ServerException.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Passes on the payload of successful results and throws on failed ones.
class ApiResultCollector(
    private val downstream: FlowCollector<PageEntity<SubjectEntity>>
) : FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
        // A thrown error ends the upstream collection and propagates to whoever collects, so no
        // later results are forwarded.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
