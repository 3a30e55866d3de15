/*
 * Unwraps a flow of ApiResult into plain Booleans: each Success passes its data downstream, and
 * the first Error throws a ServerException carrying its code and message, ending collection.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ReadSystemMsgFlow(
    private val input: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        input.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.data)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
