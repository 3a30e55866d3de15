/*
 * Unwraps API results from the source flow. Each success payload passes downstream, and an error
 * result becomes a thrown ServerException that ends collection.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.almenex.hvfp.base.net.ApiResult

class CategoryListFlow(private val source: Flow<ApiResult<SpuGetDetailEntity>>) : Flow<SpuGetDetailEntity> {
    override suspend fun collect(collector: FlowCollector<SpuGetDetailEntity>) {
        // A thrown exception propagates to any catch operator the caller places downstream.
        source.collect { result ->
            when (result) {
                is ApiResult.Success -> collector.emit(result.payload)
                is ApiResult.Error -> throw org.almenex.hvfp.base.net.exception.ServerException(result.code, result.message)
            }
        }
    }
}
