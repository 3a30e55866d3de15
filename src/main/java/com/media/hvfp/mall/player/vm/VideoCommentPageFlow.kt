/*
 * Unwraps a flow of paged comment results: each successful page payload is emitted downstream, and
 * the first error result throws a ServerException that ends the collection.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class VideoCommentPageFlow(private val source: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>) :
        Flow<PageEntity<OneLevelCommentEntity>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PageEntity<OneLevelCommentEntity>>) {
        // Every collect call collects the source again, so each collector triggers its own
        // upstream collection.
        source.collect {
            when (it) {
                is ApiResult.Success -> collector.emit(it.payload)
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
    }
}
