/*
 * Adapts a flow of ApiResult into plain booleans by unwrapping each Success payload.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class IntroductionResultFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // An Error result throws ServerException with its code and message, which ends
            // collection at that item.
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
