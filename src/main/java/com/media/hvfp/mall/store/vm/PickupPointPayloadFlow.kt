/*
 * Unwraps a flow of pickup point API results into bare lists, turning the first failed result into
 * a thrown ServerException that ends collection and reaches downstream operators such as catch.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Passes on the payload of successful results and throws a ServerException for failed ones.
class PickupPointPayloadFlow(
    private val flow: Flow<ApiResult<List<PickupPointEntity>>>
) : Flow<List<PickupPointEntity>> {

    override suspend fun collect(collector: FlowCollector<List<PickupPointEntity>>) {
        // Upstream is collected anew for each collector; results after an Error are never read.
        flow.collect { result ->
            when (result) {
                is ApiResult.Success -> collector.emit(result.getOrNull())
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }

    }
}
