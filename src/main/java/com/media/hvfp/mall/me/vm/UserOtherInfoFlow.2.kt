/*
 * Unwraps a flow of ApiResult into a flow of bare UserOtherInfoEntity payloads and turns API
 * errors into thrown exceptions, so a downstream catch can handle them.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class UserOtherInfoFlow(private val source: Flow<ApiResult<UserOtherInfoEntity>>) : Flow<UserOtherInfoEntity?> {
    override suspend fun collect(collector: FlowCollector<UserOtherInfoEntity?>) {
        source.collect(object : FlowCollector<ApiResult<UserOtherInfoEntity>> {
            override suspend fun emit(value: ApiResult<UserOtherInfoEntity>) {
                // An Error result throws ServerException with its code and message, which ends
                // collection of the source; values after it are never emitted.
                when (value) {
                    is ApiResult.Success -> collector.emit(value.payload)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        })
    }
}
