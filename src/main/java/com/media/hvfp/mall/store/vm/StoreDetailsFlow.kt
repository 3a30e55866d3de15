/*
 * Exposes a flow of merchant info entities by collecting the result flow through a store details
 * collector, so error results surface as exceptions.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class StoreDetailsFlow(
    private val upstream: Flow<ApiResult<OtherMerchantInfoEntity>>
) : Flow<OtherMerchantInfoEntity> {
    override suspend fun collect(collector: FlowCollector<OtherMerchantInfoEntity>) {
        upstream.collect(StoreDetailsCollector(collector))
    }
}
