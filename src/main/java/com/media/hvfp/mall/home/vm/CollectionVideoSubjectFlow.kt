/*
 * Unwraps each success payload in order for the downstream collector. Nothing is cached, so every
 * collect collects baseFlow again.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CollectionVideoSubjectFlow(private val baseFlow: Flow<ApiResult<Boolean>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        baseFlow.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    // Throwing here stops collecting baseFlow and passes the error to whoever
                    // collects this flow.
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
