/*
 * Unwraps an ApiResult stream into plain Booleans: each Success payload is passed on, and an Error
 * ends collection with a ServerException.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class FollowRecordFlow(private val flow: Flow<ApiResult<Boolean>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            when (it) {
                is ApiResult.Success -> {
                    collector.emit(it.payload)
                }
                is ApiResult.Error -> {
                    // Thrown inside collect, it stops the upstream flow too.
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
