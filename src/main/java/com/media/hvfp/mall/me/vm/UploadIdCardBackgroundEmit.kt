package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

/**
 * An Error becomes a thrown ServerException, ending the flow for the upstream catch.
 */
suspend fun <T> FlowCollector<T>.uploadIdCardBackgroundEmit(it: ApiResult<T>) {
    when (it) {
        is ApiResult.Success -> {
            emit(it.payload)
        }

        is ApiResult.Error -> {
            throw ServerException(it.code, it.message)
        }
    }
}
