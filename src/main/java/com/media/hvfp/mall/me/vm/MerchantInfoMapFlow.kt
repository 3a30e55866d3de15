/*
 * Adapts a flow of ApiResult into a flow of plain MerchantInfoEntity, failing on error results.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class MerchantInfoMapFlow(
    private val upstream: Flow<ApiResult<MerchantInfoEntity>>,
) : Flow<MerchantInfoEntity> {
    override suspend fun collect(collector: FlowCollector<MerchantInfoEntity>) {
        // No work happens until collect is called, and each call collects upstream again.
        upstream.collect(MerchantInfoCollector(collector))
    }
}
