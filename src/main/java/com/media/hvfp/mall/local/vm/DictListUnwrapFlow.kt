/*
 * Turns a flow of API results into a flow of dictionary lists. Each Success payload is passed
 * downstream as is, and the first Error stops collection by throwing a ServerException, so callers
 * handle it in a catch operator.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.DictEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// DictList “解包” Flow：Success -> 返回 data；Error -> 抛 ServerException
 class DictListUnwrapFlow(
    private val source: Flow<ApiResult<List<DictEntity?>>>
) : Flow<List<DictEntity?>> {

    override suspend fun collect(collector: FlowCollector<List<DictEntity?>>) {
        // The source is collected only when this flow is collected.
        source.collect { ar ->
            when (ar) {
                is ApiResult.Success -> {
                    collector.emit(ar.payload)
                }
                is ApiResult.Error -> {
                    // 交给后续 .catch{} 统一处理
                    throw ServerException(ar.code, ar.message)
                }
            }
        }
    }
}
