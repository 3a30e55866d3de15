/*
 * Presents a flow of ApiResult pages as a flow of plain pages.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class StampSubjectFlow(private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {

        // Each collect re-collects the upstream flow through StampSubjectEmitter, so a server
        // error surfaces to the caller as a thrown ServerException.
        flow.collect(StampSubjectEmitter(collector))
    }
}
