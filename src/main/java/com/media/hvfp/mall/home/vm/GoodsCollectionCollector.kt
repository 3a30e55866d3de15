/*
 * Collector adapter that unwraps ApiResult values: a success passes its payload to the wrapped
 * collector, and an error throws ServerException, which ends collection.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/** 商品收藏 · 解包结果，失败时抛出 ServerException */
internal class GoodsCollectionCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        // The error's code and message are carried into the exception.
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
