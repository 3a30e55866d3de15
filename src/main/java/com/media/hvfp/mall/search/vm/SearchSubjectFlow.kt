/*
 * Turns a flow of ApiResult into a flow of page payloads, converting each result as source emits
 * it.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

//map操作符（类型转换）

class SearchSubjectFlow(private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>) :
    Flow<PageEntity<SubjectEntity>> {

    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        source.collect(object : FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {
            override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
                when (value) {
                    is ApiResult.Success -> {
                        // Forwards each Success payload in order; this suspends until downstream
                        // has handled it.
                        collector.emit(value.payload)
                    }
                    is ApiResult.Error -> {
                        // An Error stops collection by throwing ServerException with the result's
                        // code and message. Later results from source are never emitted, and the
                        // exception travels to any downstream catch.
                        throw ServerException(value.code, value.message)
                    }
                }
            }
        })
    }
}
