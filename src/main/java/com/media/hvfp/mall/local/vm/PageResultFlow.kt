/*
 * Wraps a flow of ApiResult pages so that each collection runs the source through a new
 * PageResultCollector, yielding payloads and throwing on the first error.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class PageResultFlow(
    private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>
) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        source.collect(PageResultCollector(collector))
    }
}
