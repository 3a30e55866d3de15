/*
 * Turns a flow of API results into a flow of dictionary lists. Each success passes its payload
 * downstream, and an error result stops collection by throwing a ServerException.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ReportDictFlow(private val flow: Flow<ApiResult<List<DictEntity>?>>) :
    Flow<List<DictEntity?>?> {
    override suspend fun collect(collector: FlowCollector<List<DictEntity?>?>) {
        flow.collect {
            // Throwing here ends the upstream collection, so no result after the first error is
            // read.
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
