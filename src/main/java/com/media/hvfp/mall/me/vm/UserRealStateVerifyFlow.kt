/*
 * Unwraps a flow of ApiResult into bare entities. Each success payload is passed downstream, and
 * collection stops at the first error.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserIdCardStateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class UserRealStateVerifyFlow(private val upstream: Flow<ApiResult<UserIdCardStateEntity>>) : Flow<UserIdCardStateEntity> {

    override suspend fun collect(collector: FlowCollector<UserIdCardStateEntity>) {
        upstream.collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    // emit suspends until the downstream collector has handled this payload.
                    collector.emit(result.payload)
                }
                is ApiResult.Error -> {
                    // The throw escapes collect, so later upstream values are never received and
                    // the downstream sees the failure.
                    throw ServerException(result.code, result.message)
                }
            }
        }
    }

}
