package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * Passes on Success payloads; the first Error ends collection by throwing ServerException.
 */
class SubmitReportFlow(private val flow: Flow<ApiResult<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
