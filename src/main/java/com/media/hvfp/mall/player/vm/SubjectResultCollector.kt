/*
 * Adapter collector. A Success passes its data to the wrapped collector, while an Error is thrown
 * as a ServerException with its code and message, so the failure reaches the flow's catch
 * operators.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubjectResultCollector<T>(private val upstream: FlowCollector<T>) :
    FlowCollector<ApiResult<T>> {
    override suspend fun emit(ret: ApiResult<T>) = when (ret) {
        is ApiResult.Success -> upstream.emit(ret.data)
        is ApiResult.Error -> throw ServerException(
            ret.code,
            ret.errorMsg
        )
    }
}
