/*
 * Unwraps each ApiResult from the address request. A Success passes its payload list to the
 * wrapped collector. An Error is thrown as ServerException with its code and message, which ends
 * collection.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ShippingAddressCollector(
    private val collector: FlowCollector<List<GoodsReceiveAddress>>
) : FlowCollector<ApiResult<List<GoodsReceiveAddress>>> {
    override suspend fun emit(value: ApiResult<List<GoodsReceiveAddress>>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
