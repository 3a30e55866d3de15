/*
 * Turns a flow of ApiResult pages into a flow of pages. Each collect runs the upstream once
 * through a SearchImageTextSubjectCollector, so an error result ends collection with an exception.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SearchImageTextSubjectFlow(private val upstream: Flow<ApiResult<PageEntity<SubjectEntity>>>) :
    Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        upstream.collect(SearchImageTextSubjectCollector(collector))
    }
}
