/*
 * Unwraps each ApiResult before it reaches the downstream collector, so that collector only ever
 * receives plain category lists.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class CategoryListEmitter2(private val downstream: FlowCollector<List<CategoryListEntity>>) : FlowCollector<ApiResult<List<CategoryListEntity>>> {

    override suspend fun emit(value: ApiResult<List<CategoryListEntity>>) {
        // A Success forwards its data list. An Error is rethrown as a ServerException with the
        // same code and message, which stops collection of the source flow.
        when (value) {
            is ApiResult.Success -> downstream.emit(value.data)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }
}
