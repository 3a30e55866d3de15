/*
 * Adapts a flow of API results into a flow of sub-comment pages; each collection collects upstream
 * once through SubCommentDownstream, which unwraps or throws.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class SubCommentFlow(
    private val upstream: Flow<ApiResult<SubCommentPageEntity>>
) : Flow<SubCommentPageEntity> {
    override suspend fun collect(collector: FlowCollector<SubCommentPageEntity>) {
        upstream.collect(SubCommentDownstream(collector))
    }
}
