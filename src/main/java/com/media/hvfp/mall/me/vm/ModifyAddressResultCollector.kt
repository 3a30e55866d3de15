/*
 * Unwraps each ApiResult for the downstream Boolean collector. A success passes its payload on,
 * while an error is thrown as a ServerException with its code and message, which ends the flow.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ModifyAddressResultCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

}
