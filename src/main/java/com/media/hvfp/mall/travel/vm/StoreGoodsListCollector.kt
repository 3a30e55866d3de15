/*
 * Unwraps each ApiResult into its page payload for a downstream collector. An error result is
 * thrown as a ServerException, which ends the collection.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class StoreGoodsListCollector<T>(
    private val downstream: FlowCollector<PageEntity<SpuPageEntity>>
) : FlowCollector<T> {
    /**
     * The value is cast without a check, so anything other than an ApiResult fails with
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        val result: ApiResult<PageEntity<SpuPageEntity>> = value as ApiResult<PageEntity<SpuPageEntity>>
        when (result) {
            is ApiResult.Success -> downstream.emit(result.payload)
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
