/*
 * Passes each ApiResult through emitResult, yielding plain data or throwing on Error.
 */
package com.media.hvfp.mall.store.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.net.ApiResult

internal fun <T> Flow<ApiResult<T>>.unwrapApiResult(): Flow<T> = flow {
    collect { emitResult(it) }
}
