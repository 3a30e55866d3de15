/*
 * Wraps a Flow<ApiResult<Boolean>> as a plain Flow<Boolean>, doing by hand the unwrapping that
 * sendSubjectUpdate does in its map step; it keeps no state, so every collect call collects the
 * wrapped flow afresh.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Unwraps successful results and turns server errors into exceptions
class VideoSubjectFlow(private val flow: Flow<ApiResult<Boolean>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { state ->
            when (state) {
                is ApiResult.Success -> {
                    collector.emit(state.payload)
                }

                is ApiResult.Error -> {
                    // The throw stops the upstream collection, so no later results are emitted.
                    throw ServerException(state.code, state.message)
                }
            }
        }
    }
}
