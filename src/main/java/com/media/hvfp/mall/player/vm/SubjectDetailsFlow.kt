/*
 * Converts a flow of ApiResult into a flow of bare SubjectEntity values. It emits each Success
 * payload and ends with a ServerException at the first Error.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubjectDetailsFlow(private val flow: Flow<ApiResult<SubjectEntity>>) : Flow<SubjectEntity> {
    override suspend fun collect(collector: FlowCollector<SubjectEntity>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    // Throwing ends collection of the upstream, so values after the first Error
                    // are never emitted.
                    throw ServerException(it.code,it.message)
                }
            }
        }

    }


}
