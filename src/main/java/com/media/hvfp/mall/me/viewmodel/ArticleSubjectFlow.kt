/*
 * Wraps a flow of API results as a flow of pages. Each collect call wraps the caller's collector
 * in ArticleSubjectCollector, so an Error result ends that collection with ServerException.
 */
package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class ArticleSubjectFlow internal constructor(private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>) :
    Flow<PageEntity<SubjectEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        flow.collect(ArticleSubjectCollector(collector))
    }

}
