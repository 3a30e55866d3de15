/*
 * Unwraps each upstream ApiResult: a Success passes its Boolean data downstream, while an Error is
 * thrown as a ServerException, which ends the collection.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class StampMsgCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
