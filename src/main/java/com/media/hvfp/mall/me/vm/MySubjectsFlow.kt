/*
 * Turns a flow of ApiResult pages into a flow of pages; each collect runs the source once through
 * MySubjectsEmitter, so Error results reach the collector as exceptions.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class MySubjectsFlow(private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        source.collect(MySubjectsEmitter(collector));
    }
}
