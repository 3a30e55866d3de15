/*
 * Turns a Flow of ApiResult<UserOtherInfoEntity> into a Flow of bare entities, raising
 * ServerException on the first Error item.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * ApiResult 拆箱 Flow
 *
 * @param source 原始 ApiResult<T> Flow
 */
class ApiResultFlow(
    private val source: Flow<ApiResult<UserOtherInfoEntity>>
) : Flow<UserOtherInfoEntity> {
    override suspend fun collect(collector: FlowCollector<UserOtherInfoEntity>) {
        // A fresh ApiResultCollector wraps each caller's collector, so every collect call unwraps
        // on its own.
        source.collect(ApiResultCollector(collector))
    }
}
