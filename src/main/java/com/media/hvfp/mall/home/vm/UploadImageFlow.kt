/*
 * Adapts an ApiResult flow so collectors receive only the string lists from successes.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class UploadImageFlow(private val upstream: Flow<ApiResult<List<String>>>) :Flow<List<String>> {
	override suspend fun collect(collector: FlowCollector<List<String>>) {
		upstream.collect(object :FlowCollector<ApiResult<List<String>>>{
			override suspend fun emit(value: ApiResult<List<String>>) {
				when(value){
					is ApiResult.Success->{
						collector.emit(value.payload)
					}
					is ApiResult.Error -> {
						// An error result throws ServerException, which stops the upstream
						// collection at this item.
						throw ServerException(value.code,value.message)
					}
				}
			}
		})
	}
}
