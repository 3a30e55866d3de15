package com.media.hvfp.mall.travel.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Defines SpuRecommendPageCollector class for handling SpuRecommendPage data flow
class SpuRecommendPageCollector<T>(
    // The actual collector that will process SpuRecommendPageEntity objects
    private val downstream: FlowCollector<PageEntity<SpuRecommendPageEntity>>,
) : FlowCollector<T> {
    // Emits the data downstream when received
    override suspend fun emit(value: T) {
        (value as ApiResult<*>).let {
            // Handle different types of API results
            when (it) {
                is ApiResult.Success -> {
                    // On success, emit the actual paged data to downstream
                    downstream.emit(it.payload as PageEntity<SpuRecommendPageEntity>)
                }

                is ApiResult.Error -> {
                    // For errors, throw a ServerException with the error code and message
                    throw ServerException(it.code, it.message)
                }
            }
        }
    }
}
