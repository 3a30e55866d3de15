/*
 * Wraps a detail request flow so that collectors receive only the entity payloads.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 解包Flow：成功时发出 GetDetailEntity，失败时抛出 ServerException。
 */
class GetDetailUnwrapFlow(
	private val inner: Flow<ApiResult<GetDetailEntity>>
) : Flow<GetDetailEntity> {

	/**
	 * Each collect re-collects inner. The first ApiResult.Error ends collection by throwing, so
	 * later results are never seen and the exception reaches the caller or a downstream catch.
	 */
	override suspend fun collect(collector: FlowCollector<GetDetailEntity>) {
		inner.collect { result ->
			when (result) {
				is ApiResult.Success  -> collector.emit(result.data)
				is ApiResult.Error    -> throw ServerException(result.code, result.message)
			}
		}
	}
}
