package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Unwraps each ApiResult: a Success value is passed on, and the first Error ends collection by
 * throwing a ServerException with that code and message.
 */
internal class CombinationPageFlow(private val source: Flow<ApiResult<PageEntity<CombinationPageEntity>>>) :
    Flow<PageEntity<CombinationPageEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<CombinationPageEntity>>) {
        source.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.value)
                }
                is ApiResult.Error -> {
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
