/*
 * Unwraps a flow of ApiResult into plain CombinationDetailEntity values. Each Success passes its
 * payload downstream, and the first Error stops collection by throwing a ServerException. The
 * source is collected only when this flow is collected.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CombinationDetailFlow(
    private val source: Flow<ApiResult<CombinationDetailEntity>>
) : Flow<CombinationDetailEntity> {
    override suspend fun collect(collector: FlowCollector<CombinationDetailEntity>) {
        source.collect(
            object : FlowCollector<ApiResult<CombinationDetailEntity>> {
                override suspend fun emit(value: ApiResult<CombinationDetailEntity>) {
                    when (value) {
                        is ApiResult.Success -> collector.emit(value.payload)
                        is ApiResult.Error -> throw ServerException(
                            value.code,
                            value.message
                        )
                    }
                }
            }
        )
    }
}
