package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集
 */
class OtherSubjectFlow(private val source: Flow<Any?>) : Flow<PageEntity<SubjectEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        // Each collect runs source again, unwrapping every item through OtherSubjectCollector.
        source.collect(OtherSubjectCollector(collector))
    }
}
