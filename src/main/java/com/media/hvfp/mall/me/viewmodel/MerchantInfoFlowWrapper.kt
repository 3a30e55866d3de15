/*
 * Turns a flow of ApiResult into a flow of bare MerchantInfoEntity payloads. Success values are
 * passed through, and an error result becomes an exception.
 */
package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 作用根据 apiResult ， 转成 Flow<MerchantInfoEntity> 类型包装类
 */
class MerchantInfoFlowWrapper(private val upstream: Flow<ApiResult<MerchantInfoEntity>>) :
    Flow<MerchantInfoEntity> {
    override suspend fun collect(collector: FlowCollector<MerchantInfoEntity>) {
        upstream.collect { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    collector.emit(apiResult.payload)
                }

                is ApiResult.Error -> {
                    // Throwing stops the upstream collection at the first error, so no later
                    // payloads are emitted.
                    throw ServerException(apiResult.code, apiResult.message)
                }
            }
        }
    }
}
