/*
 * Unwraps each API result: a success payload passes to the downstream collector, while an error
 * result is thrown as a server exception carrying its code and message, which ends the collection.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class StoreDetailsCollector(
    private val downstream: FlowCollector<OtherMerchantInfoEntity>
) : FlowCollector<ApiResult<OtherMerchantInfoEntity>> {
    override suspend fun emit(value: ApiResult<OtherMerchantInfoEntity>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
