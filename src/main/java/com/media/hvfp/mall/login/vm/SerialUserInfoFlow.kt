/*
 * Unwraps a flow of ApiResult values into bare UserInfoEntity values. Each Success passes its data
 * straight to the downstream collector. The first Error is thrown as ServerException, which ends
 * collection of the upstream and leaves handling to whoever collects this flow.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class SerialUserInfoFlow(
    private val upstream: Flow<ApiResult<UserInfoEntity>>
) : Flow<UserInfoEntity> {
    override suspend fun collect(collector: FlowCollector<UserInfoEntity>) {
        upstream.collect(object : FlowCollector<ApiResult<UserInfoEntity>> {
            override suspend fun emit(value: ApiResult<UserInfoEntity>) {
                when (value) {
                    is ApiResult.Success -> collector.emit(value.data)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        })
    }
}
