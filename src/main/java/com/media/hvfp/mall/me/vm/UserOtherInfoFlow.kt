/*
 * Unwraps a stream of API results into their payloads. Collectors see only successful data, and a
 * server failure arrives as an exception.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 用户信息，

 */
internal class UserOtherInfoFlow(private val source: Flow<ApiResult<UserOtherInfoEntity>>) :
    Flow<UserOtherInfoEntity> {
    override suspend fun collect(collector: FlowCollector<UserOtherInfoEntity>) {
        source.collect(object : FlowCollector<ApiResult<UserOtherInfoEntity>> {
            override suspend fun emit(value: ApiResult<UserOtherInfoEntity>) {
                when (value) {
                    is ApiResult.Success -> {
                        collector.emit(value.payload)
                    }
                    is ApiResult.Error -> {
                        // Throwing here ends both the source collection and this flow, so results
                        // after an error are never emitted; a downstream catch receives the
                        // ServerException.
                        throw ServerException(value.code, value.message)
                    }
                }
            }
        })
    }
}
