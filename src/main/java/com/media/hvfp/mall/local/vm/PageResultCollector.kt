/*
 * Unwraps each ApiResult before passing it on. A success forwards its payload to the downstream
 * collector, while an error throws a ServerException carrying its code and message, which stops
 * the source's collection there.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class PageResultCollector(
    private val downstream: FlowCollector<PageEntity<SubjectEntity>>
) : FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
        when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
