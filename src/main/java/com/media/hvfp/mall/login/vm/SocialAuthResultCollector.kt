/*
 * Adapts ApiResult values into plain SocialAuthEntity values for a downstream collector, and turns
 * error results into a thrown ServerException.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Unwraps successful results and turns error results into a [ServerException].
 */
class SocialAuthResultCollector(
    private val collector: FlowCollector<SocialAuthEntity>
) : FlowCollector<
        ApiResult<SocialAuthEntity>
        > {
    override suspend fun emit(value: ApiResult<SocialAuthEntity>) {

        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)

            is ApiResult.Error -> {
                // Throwing here ends the upstream collection, so no later results are forwarded,
                // and the exception carries the result's code and message to the caller of
                // collect.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
