/*
 * Adapts a collector of pages so it can receive API results: a Success passes its page downstream,
 * while an Error stops collection by throwing ServerException with the result's code and message.
 */
package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ArticleSubjectCollector(private val collector: FlowCollector<PageEntity<SubjectEntity>>) :
    FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {

    override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
        when (value) {
            is ApiResult.Success -> collector.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

}
