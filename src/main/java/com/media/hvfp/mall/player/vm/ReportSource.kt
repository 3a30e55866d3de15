/*
 * Turns a flow of API results into a flow of dictionary lists. Each Success payload is passed on.
 * The first Error is thrown as a ServerException with its code and message, which ends collection.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ReportSource(private val source: Flow<ApiResult<List<DictEntity>>>) :
    Flow<List<DictEntity>> {
    override suspend fun collect(collector: FlowCollector<List<DictEntity>>) {
        source.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
