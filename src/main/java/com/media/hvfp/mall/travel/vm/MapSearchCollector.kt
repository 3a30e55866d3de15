/*
 * Unwraps each ApiResult of the map search source for the downstream collector: a success forwards
 * its page payload, and an error becomes a thrown ServerException.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

internal class MapSearchCollector<T>(
    private val downstream: FlowCollector<PageEntity<SpuGetDetailEntity>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(value as ApiResult<PageEntity<SpuGetDetailEntity>>) {
            when (this) {
                is ApiResult.Success -> {
                    downstream.emit(payload)
                }

                is ApiResult.Error -> {
                    // The throw ends collection of the source and carries the server code and
                    // message out of collect.
                    throw ServerException(code, message)
                }
            }
        }
    }

}
