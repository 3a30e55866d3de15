/*
 * Unwraps ApiResult values for a page collector.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class MySubjectsEmitter(private val collector: FlowCollector<PageEntity<SubjectEntity>>) : FlowCollector<ApiResult<PageEntity<SubjectEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<SubjectEntity>>) {
        // A Success passes its payload on; an Error throws ServerException with its code and
        // message, which aborts the source's collection and reaches downstream catch operators.
        when(value){
            is ApiResult.Success -> collector.emit(value.payload);
            is ApiResult.Error -> throw ServerException(value.code, value.message);
        }
    }
}
