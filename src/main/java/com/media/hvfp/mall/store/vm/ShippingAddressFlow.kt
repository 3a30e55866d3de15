/*
 * Wraps a flow of address results and emits only the payload of each Success. The first Error
 * result throws a ServerException carrying its code and message, which ends collection; later
 * results are never read.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 转换flow
 */
class ShippingAddressFlow(
    private val flow: Flow<ApiResult<List<GoodsReceiveAddress>>>
) : Flow<List<GoodsReceiveAddress>> {

    /**
     * Collection is cold: each call to collect collects the wrapped flow again.
     */
    override suspend fun collect(collector: FlowCollector<List<GoodsReceiveAddress>>) {
        flow.collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    collector.emit(result.payload)
                }

                is ApiResult.Error -> {
                    throw ServerException(result.code, result.message)
                }
            }
        }
    }
}
