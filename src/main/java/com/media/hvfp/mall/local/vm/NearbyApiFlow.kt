/*
 * Turns a flow of ApiResult pages into a flow of bare pages, failing on the first error result.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

// flow 拦截
class NearbyApiFlow(private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        // Nothing runs until collection starts, and a thrown ServerException stops the source.
        source.collect(ApiResultUnwrapCollector(collector))
    }
}
