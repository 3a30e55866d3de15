/*
 * Turns each ApiResult page from upstream into either a plain page for the wrapped collector or a
 * thrown ServerException, so failures travel as flow exceptions.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class ProductPageCollector<T : Any>(
    private val collector: FlowCollector<PageEntity<GoodsEntity>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only the ApiResult class at runtime, so any other value fails here with
        // ClassCastException.
        when (val it = value as ApiResult<PageEntity<GoodsEntity>>) {
            is ApiResult.Success -> {
                collector.emit(it.data)
            }

            is ApiResult.Error -> {
                // Throwing ends collection, and downstream catch operators receive the error
                // instead of a value.
                throw ServerException(it.code, it.message)
            }
        }
    }
}
