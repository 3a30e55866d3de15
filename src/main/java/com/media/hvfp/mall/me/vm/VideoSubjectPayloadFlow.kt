/*
 * Wraps a flow of ApiResult pages as a flow of bare pages, delegating each collection to
 * ApiResultCollector.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Unwraps successful results and throws on server errors
internal class VideoSubjectPayloadFlow(
    private val upstream: Flow<ApiResult<PageEntity<SubjectEntity>>>
) : Flow<PageEntity<SubjectEntity>> {

    /**
     * Each collect re-collects upstream; an error result's exception leaves this call.
     */
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        upstream.collect(ApiResultCollector(collector))
    }
}
