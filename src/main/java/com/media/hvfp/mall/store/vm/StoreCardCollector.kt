/*
 * Unwraps API results for a downstream collector. A success passes its payload on as the card
 * list, while an error result ends collection by throwing ServerException with the result's code
 * and message.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class StoreCardCollector(
    private val downstream: FlowCollector<List<StoreCardEntity>>,
) : FlowCollector<ApiResult<List<StoreCardEntity>>> {
    override suspend fun emit(value: ApiResult<List<StoreCardEntity>>) {
        when (value) {
            is ApiResult.Success -> value.payload.let { downstream.emit(it) }
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
