/*
 * Presents the ApiResult address source as a flow of plain lists by collecting it through
 * ShippingAddressCollector, so Error results surface as exceptions.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ShippingAddressFlow(
    private val src: Flow<ApiResult<List<GoodsReceiveAddress>>>
) : Flow<List<GoodsReceiveAddress>> {
    override suspend fun collect(collector: FlowCollector<List<GoodsReceiveAddress>>) {
        src.collect(ShippingAddressCollector(collector))
    }
}
