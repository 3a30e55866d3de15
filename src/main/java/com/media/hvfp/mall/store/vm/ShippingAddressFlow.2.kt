/*
 * Unwraps API results into plain address lists. Each Success payload goes downstream, while the
 * first Error stops collection by throwing a ServerException with its code and message.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ShippingAddressFlow(
	private val flow: Flow<ApiResult<List<GoodsReceiveAddress>>>
) : Flow<List<GoodsReceiveAddress>> {
	override suspend fun collect(
		collector: FlowCollector<List<GoodsReceiveAddress>>
	) {
		flow.collect {
			when (it) {
				is ApiResult.Success -> {
					collector.emit(it.payload)
				}

				is ApiResult.Error -> {
					// Results after this one are never collected; any downstream catch receives
					// this exception.
					throw ServerException(it.code, it.message)
				}
			}
		}
	}
}
