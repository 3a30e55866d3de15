/*
 * Adapts a flow of ApiResult into a flow of settlement entities. Each Success payload is emitted
 * downstream in order. The first Error is thrown as a ServerException carrying its code and
 * message, which stops collection of the source, so later results are never read.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class OrderSettlementFlowWrapper(
    private val flow: Flow<ApiResult<OrderSettlementEntity>>
) : Flow<OrderSettlementEntity> {

    override suspend fun collect(collector: FlowCollector<OrderSettlementEntity>) {
        flow.collect { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> collector.emit(apiResult.payload)
                is ApiResult.Error -> throw ServerException(
                    apiResult.code,
                    apiResult.message
                )
            }
        }
    }

}
