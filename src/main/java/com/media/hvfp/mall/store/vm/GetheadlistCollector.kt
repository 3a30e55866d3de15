/*
 * Unwraps each API result for a downstream list collector, passing a success's payload on;
 * GetheadlistFlow wraps every collection this way.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 解包接口结果，成功时向下游发射数据，失败时抛出 ServerException
 */
class GetheadlistCollector(
    private val downstream: FlowCollector<List<GetheadlistEntity>>,
) : FlowCollector<ApiResult<List<GetheadlistEntity>>> {
    override suspend fun emit(value: ApiResult<List<GetheadlistEntity>>) {
        // Throwing on Error aborts the whole collection instead of skipping one item.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
