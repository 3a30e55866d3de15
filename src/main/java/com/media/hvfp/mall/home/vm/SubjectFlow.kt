/*
 * Adapts an ApiResult flow to a SubjectEntity flow; each collect runs the wrapped flow through
 * SubjectResultCollector, which passes data on and turns an Error into an exception.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal class SubjectFlow(private val flow: Flow<ApiResult<SubjectEntity>>) :
    Flow<SubjectEntity> {
    override suspend fun collect(collector: FlowCollector<SubjectEntity>) {
        flow.collect(SubjectResultCollector(collector))
    }
}
