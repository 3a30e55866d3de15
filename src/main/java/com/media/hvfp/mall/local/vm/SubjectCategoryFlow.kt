/*
 * Exposes an ApiResult flow as a flow of category lists. Every collect runs upstream through a new
 * SubjectCategoryCollector, and an Error result ends it with ServerException.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectCategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SubjectCategoryFlow(private val upstream: Flow<ApiResult<MutableList<SubjectCategoryEntity>>>) : Flow<List<SubjectCategoryEntity>>{
    override suspend fun collect(collector: FlowCollector<List<SubjectCategoryEntity>>) {
        upstream.collect(SubjectCategoryCollector(collector))
    }
}
