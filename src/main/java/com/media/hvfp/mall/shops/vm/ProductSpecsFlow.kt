/*
 * Turns a flow of API results into a flow of specs lists, so downstream code sees either plain
 * lists or an exception.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

class ProductSpecsFlow(
    private val source: Flow<ApiResult<List<SpecsPropertyEntity>?>>
) : Flow<List<SpecsPropertyEntity>> {

    override suspend fun collect(collector: FlowCollector<List<SpecsPropertyEntity>>) {
        source.collect {
            // A success with a null payload emits an empty list, and an error throws
            // ServerException, which ends collection.
            when (val result = it) {
                is ApiResult.Success -> collector.emit(result.payload ?: emptyList())
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
    }
}
