/*
 * Wraps a flow of ApiResult pages as a flow of bare pages; collecting it collects the source
 * through MySubjectEmitter, so an Error result surfaces as a thrown ServerException.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

internal   class MySubjectFlow(private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>) :
    Flow<PageEntity<SubjectEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        flow.collect(MySubjectEmitter(collector))
    }
}
