/*
 * Turns a flow of ApiResult into a Boolean flow, re-collecting source through a fresh
 * StampMsgCollector on each collect.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class StampMsgFlow(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(StampMsgCollector(collector))
    }
}
