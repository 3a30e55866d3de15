/*
 * Exposes an ApiResult<Int> flow as a plain Int flow by collecting through SubmitSubjectCollector,
 * so Error results become thrown exceptions.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SubmitSubjectFlow(private val upstream: Flow<ApiResult<Int>>) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(SubmitSubjectCollector(collector))
}
