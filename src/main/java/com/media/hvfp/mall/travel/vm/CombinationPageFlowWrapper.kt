/*
 * Converts a flow of API results into a flow of page payloads, so downstream operators see plain
 * pages and get failures as exceptions.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/** Flow adapter that emits the page payload and throws API errors as ServerException. */
class CombinationPageFlowWrapper(
    private val source: Flow<ApiResult<PageEntity<CombinationPageEntity>>>,
) : Flow<PageEntity<CombinationPageEntity>> {
    /**
     * Each collect re-collects source and emits successes in order. The first ApiResult.Error
     * throws ServerException with its code and message, which ends the source collection, so later
     * results are never read.
     */
    override suspend fun collect(collector: FlowCollector<PageEntity<CombinationPageEntity>>) {
        source.collect { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> collector.emit(apiResult.payload)
                is ApiResult.Error -> throw ServerException(
                    code = apiResult.code,
                    msg = apiResult.message,
                )
            }
        }
    }
}
