/*
 * Adapts a flow of ApiResult wrappers into a flow of bare SubjectEntity values.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class ApiResultFlow(
    private val upstream: Flow<ApiResult<SubjectEntity>>
) : Flow<SubjectEntity> {
    override suspend fun collect(collector: FlowCollector<SubjectEntity>) {
        // Each upstream item is unwrapped as it arrives, and an Error result throws and stops this
        // collection.
        upstream.collect(ApiResultUnwrapCollector(collector))
    }
}
