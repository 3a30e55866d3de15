/*
 * Turns a flow of ApiResult wrappers into a flow of comment pages. Each collect re-collects the
 * source through CommentResultCollector, which unwraps successes and throws on errors.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class CommentFlow(
    private val source: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>
) : Flow<PageEntity<OneLevelCommentEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<OneLevelCommentEntity>>) {
        source.collect(CommentResultCollector(collector))
    }
}
