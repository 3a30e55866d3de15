/*
 * Turns a flow of ApiResult lists into a flow of plain lists. Collecting it collects the upstream:
 * each Success forwards its payload to the downstream collector, and each Error is thrown as a
 * ServerException carrying its code and message.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CalenderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CalenderDataFlow(private val upstream: Flow<ApiResult<List<CalenderEntity>>>) :
    Flow<List<CalenderEntity>> {
    override suspend fun collect(collector: FlowCollector<List<CalenderEntity>>) = upstream.collect(object :
        FlowCollector<ApiResult<List<CalenderEntity>>> {
        override suspend fun emit(value: ApiResult<List<CalenderEntity>>) {
            when (value) {
                is ApiResult.Success -> {
                    /*返回数据*/
                    collector.emit(value.payload)
                }
                is ApiResult.Error -> {
                    // Throwing ends upstream collection and passes the exception to whoever
                    // collects this flow, so no later results are delivered.
                    throw ServerException(value.code, value.message)
                }
            }
        }
    })
}
