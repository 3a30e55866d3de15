/*
 * Adapts a collector of pages into a collector of ApiResult values, passing successes on unwrapped
 * and turning errors into exceptions.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class StampSubjectEmitter<T>(private val collector: FlowCollector<PageEntity<SubjectEntity>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the ApiResult class is checked here, not its type argument; any other value fails
        // with ClassCastException.
        val result = value as ApiResult<PageEntity<SubjectEntity>>
        // Throwing from emit aborts the upstream collection, so no later results reach the
        // collector.
        when (result) {
            is ApiResult.Success -> collector.emit(result.payload)
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
}
