/*
 * Adapts a Boolean collector to ApiResult input: a Success forwards its payload, and an Error
 * becomes a thrown ServerException.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class UserLogoutUnwrapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> {
                // Throwing ends the source's collection and surfaces in UserLogoutBlock's catch
                // operator.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
