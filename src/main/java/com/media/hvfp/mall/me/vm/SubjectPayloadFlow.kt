/*
 * Turns a flow of ApiResult values into a flow of their payloads by wrapping each downstream
 * collector.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SubjectPayloadFlow(
    private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>,
) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        // Each collect call collects the source again, so a cold source repeats its work per
        // collector.
        source.collect(SubjectPayloadCollector(collector))
    }
}
