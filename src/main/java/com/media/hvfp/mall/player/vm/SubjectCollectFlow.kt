/*
 * Unwraps a flow of ApiResult values into plain Booleans by collecting the upstream through
 * SubjectResultCollector, which forwards successes and throws on errors.
 */
package com.media.hvfp.mall.player.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SubjectCollectFlow(private val upstream: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(flow: FlowCollector<Boolean>) {
        upstream.collect(SubjectResultCollector(flow))
    }
}
