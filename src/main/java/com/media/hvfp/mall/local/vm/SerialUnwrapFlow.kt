/*
 * Turns a flow of API results into a flow of plain comment pages. Each collect subscribes to the
 * source again and sends every value through a new SerialUnwrapCollector that wraps the caller's
 * collector.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SerialUnwrapFlow(
    val source: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>
) : Flow<PageEntity<OneLevelCommentEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<OneLevelCommentEntity>>) {
        source.collect(collector = SerialUnwrapCollector(downstream = collector))
    }
}
