/*
 * Adapts a collector of plain values to one that receives ApiResult wrappers; a success passes its
 * payload downstream, while an Error result ends collection by throwing a ServerException with its
 * code and message.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class GoodsCategoryPayloadCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(
                code = value.code,
                msg = value.message
            )
        }
    }
}
