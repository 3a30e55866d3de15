/*
 * Adapts the repository's flow of ApiResult values into a flow of bare pages. Each Success payload
 * is passed to the collector, and the first Error stops collection by throwing ServerException
 * with that result's code and message.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RecommendPersonEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * 推荐人员接口返回值解析：成功时发出数据，失败时抛出 ServerException
 */
class RecommendPersonResponseFlow(
    private val flow: Flow<ApiResult<PageEntity<RecommendPersonEntity>>>
) : Flow<PageEntity<RecommendPersonEntity>> {
    /**
     * Upstream collection starts only when a collector calls this, and a ServerException thrown
     * here reaches any downstream catch operator.
     */
    override suspend fun collect(collector: FlowCollector<PageEntity<RecommendPersonEntity>>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }

}
