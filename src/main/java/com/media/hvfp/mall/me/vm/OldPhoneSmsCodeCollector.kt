/*
 * Unwraps each ApiResult for the downstream Boolean collector and turns error results into
 * exceptions.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class OldPhoneSmsCodeCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }
            is ApiResult.Error -> {
                // Throwing ends upstream collection, so later results are never seen and the
                // exception goes to the enclosing catch operator.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
