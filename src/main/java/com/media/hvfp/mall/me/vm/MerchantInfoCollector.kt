/*
 * Unwraps each ApiResult from the upstream merchant-info flow, forwarding only the payload to the
 * wrapped collector; MerchantInfoMapFlow creates one of these per collection.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Passes successful payloads downstream and turns error results into a ServerException.
internal class MerchantInfoCollector(
    private val collector: FlowCollector<MerchantInfoEntity>,
) : FlowCollector<ApiResult<MerchantInfoEntity>> {
    /**
     * A thrown ServerException stops the upstream flow and travels to the launcher's catch
     * operator, which turns it into an error state.
     */
    override suspend fun emit(value: ApiResult<MerchantInfoEntity>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
