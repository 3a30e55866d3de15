/*
 * Unwraps each ApiResult as it is emitted: payloads go downstream and error results become
 * exceptions.
 */
package com.media.hvfp.mall.local.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ApiResultUnwrapCollector(
    private val downstream: FlowCollector<SubjectEntity>
) : FlowCollector<ApiResult<SubjectEntity>> {
    /**
     * An Error throws ServerException carrying its code and message, so collection stops at the
     * first failure.
     */
    override suspend fun emit(value: ApiResult<SubjectEntity>): Unit = when (value) {
        is ApiResult.Success -> downstream.emit(value.payload)
        is ApiResult.Error -> throw ServerException(value.code, value.message)
    }
}
