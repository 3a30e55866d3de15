/*
 * Turns a flow of API results into a flow of page payloads by passing each success through and
 * raising each error as an exception.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class NearbyCombinationFlow(
    val source: Flow<ApiResult<PageEntity<CombinationPageEntity>>>
) : Flow<PageEntity<CombinationPageEntity>> {
    /**
     * Each call collects the source again, and items are unwrapped one by one as they arrive.
     */
    override suspend fun collect(collector: FlowCollector<PageEntity<CombinationPageEntity>>) {
        source.collect(object : FlowCollector<ApiResult<PageEntity<CombinationPageEntity>>> {
            override suspend fun emit(value: ApiResult<PageEntity<CombinationPageEntity>>) {
                // An error throws a ServerException that carries the result's code and message.
                // This stops the source and reaches whoever collects this flow.
                when (value) {
                    is ApiResult.Success -> { collector.emit(value.payload) }
                    is ApiResult.Error -> { throw ServerException(value.code, value.message) }
                }
            }
        })
    }
}
