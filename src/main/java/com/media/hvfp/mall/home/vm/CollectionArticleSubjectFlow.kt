/*
 * Adapts a flow of ApiResult<Boolean> into a plain Boolean flow, routing every collect through
 * CollectionArticleSubjectCollector so that Error results surface as ServerException.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class CollectionArticleSubjectFlow(private val flow: Flow<ApiResult<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return flow.collect(CollectionArticleSubjectCollector(collector))
    }
}
