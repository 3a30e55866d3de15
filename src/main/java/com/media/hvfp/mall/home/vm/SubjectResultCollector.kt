/*
 * Unwraps each ApiResult for a downstream collector: Success data is emitted onward, and an Error
 * becomes a ServerException with its code and message.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class SubjectResultCollector(
    private val collector: FlowCollector<SubjectEntity>
) :
    FlowCollector<ApiResult<SubjectEntity>> {
    override suspend fun emit(value: ApiResult<SubjectEntity>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.data)
            }
            is ApiResult.Error -> {
                // The throw ends collection of the upstream flow and propagates to whoever is
                // collecting SubjectFlow.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
