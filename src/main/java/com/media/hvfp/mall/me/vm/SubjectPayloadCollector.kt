/*
 * Sits between an ApiResult source and a payload collector, forwarding successful payloads and
 * turning errors into exceptions.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SubjectPayloadCollector(
    private val collector: FlowCollector<PageEntity<SubjectEntity>>,
) : FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
        when (value) {
            is ApiResult.Error -> throw ServerException(value.code, value.message)
            is ApiResult.Success -> collector.emit(value.payload)
        }
    }
}
