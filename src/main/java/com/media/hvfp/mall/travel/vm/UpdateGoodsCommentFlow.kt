/*
 * Adapts an API-result flow into a Boolean flow, running the source through
 * UpdateGoodsCommentCollector on each collect.
 */
package com.media.hvfp.mall.travel.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class UpdateGoodsCommentFlow(private val source: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UpdateGoodsCommentCollector(collector))
    }
}
