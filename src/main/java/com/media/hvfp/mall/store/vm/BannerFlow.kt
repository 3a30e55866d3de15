/*
 * Adapts a stream of API results into a stream of banner lists: each Success passes its payload
 * downstream, and an Error ends collection by throwing ServerException with that error's code and
 * message.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class BannerFlow(
    private val upstream: Flow<ApiResult<List<RecommendBannerEntity>>>
) : Flow<List<RecommendBannerEntity>> {

    override suspend fun collect(collector: FlowCollector<List<RecommendBannerEntity>>) {

        upstream.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }

    }
}
