/*
 * Unwraps each ApiResult for UserInfoFlow. A success forwards its payload downstream. An error
 * throws ServerException with its code and message, which ends upstream collection for the
 * caller's catch to handle.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 用户信息负载收集器
 * 单一职责：处理 ApiResult 中的成功或错误情况
 */
class UserInfoPayloadCollector(
    private val collector: FlowCollector<UserInfoEntity>
) : FlowCollector<ApiResult<UserInfoEntity>> {

    override suspend fun emit(value: ApiResult<UserInfoEntity>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
