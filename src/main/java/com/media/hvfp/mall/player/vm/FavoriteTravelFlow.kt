/*
 * Converts a flow of ApiResult into plain Int values, passing each Success payload to the
 * downstream collector. An Error throws a ServerException with its code and message, which stops
 * collection and reaches any downstream catch.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FavoriteTravelFlow(private val source:Flow<ApiResult<Int>>)  : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(object :FlowCollector<ApiResult<Int>>{
            override suspend fun emit(value: ApiResult<Int>) {
                when (value) {
                    is ApiResult.Success ->   collector.emit(value.payload)

                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }

        })
    }
}
