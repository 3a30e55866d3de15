/*
 * Passes on the payload of each successful API result to the downstream collector. Each error
 * result is thrown as a ServerException carrying its code and message.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class SerialUnwrapCollector(
    val downstream: FlowCollector<PageEntity<OneLevelCommentEntity>>
) : FlowCollector<ApiResult<PageEntity<OneLevelCommentEntity>>> {
    override suspend fun emit(value: ApiResult<PageEntity<OneLevelCommentEntity>>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value = value.payload)
            }

            is ApiResult.Error -> {
                // Throwing here stops the source's collect, so no later results are delivered and
                // the exception reaches whoever collects the outer flow.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
