/*
 * Exposes an ApiResult<Int> flow as a Flow<Int>, and each collect collects the source again
 * through a FollowPayloadCollector.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class FollowResultFlow(
    private val source: Flow<ApiResult<Int>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(FollowPayloadCollector(collector))
    }
}
