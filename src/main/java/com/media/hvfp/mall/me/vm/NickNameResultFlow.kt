/*
 * Turns a stream of API results into a stream of plain Booleans for nickname updates.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 昵称修改：将 ApiResult<Boolean> 映射为 Boolean flow（内部包级类，外部不直接使用）。
 */
internal class NickNameResultFlow(
	private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// Each Success passes its payload on. The first Error throws ServerException with its code
		// and message, which ends the collection for whoever collects this flow.
		source.collect { result ->
			when (result) {
				is ApiResult.Success -> collector.emit(result.payload)
				is ApiResult.Error -> throw ServerException(result.code, result.message)
			}
		}
	}
}
