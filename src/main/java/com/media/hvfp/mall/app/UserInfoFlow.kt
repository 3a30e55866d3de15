/*
 * Adapts the ApiResult flow into a flow of UserInfoEntity. Each collect starts a fresh upstream
 * collection through UserInfoPayloadCollector, which unwraps successes and throws on errors.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * 用户信息流包装器
 * 单一职责：拦截网络响应并提取用户数据
 */
class UserInfoFlow(
    private val upstream: Flow<ApiResult<UserInfoEntity>>
) : Flow<UserInfoEntity> {

    override suspend fun collect(collector: FlowCollector<UserInfoEntity>) {
        upstream.collect(UserInfoPayloadCollector(collector))
    }
}
