/*
 * Passes each successful result's payload downstream and turns each error result into a thrown
 * ServerException, so upstream catch operators see server errors as failures.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class DictDataTypeResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiResult.Success -> {
                downstream.emit(value.payload)
            }
            is ApiResult.Error -> {
                // Throwing ends the collection.
                throw ServerException(value.code, value.message)
            }
        }
    }
}
