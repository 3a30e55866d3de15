/*
 * Forwards each ApiResult.Success payload to the wrapped collector, and stops collection on
 * ApiResult.Error by throwing ServerException with its code and message.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CollectionArticleSubjectCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                collector.emit(value.payload)
            }

            is ApiResult.Error -> {
                // The throw ends the upstream collect and reaches whoever collects the outer flow.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
