/*
 * Wraps a flow of API results so that collectors receive only SpuGetDetailEntity values.
 * Unwrapping goes through TravelDetailsCollector, so an Error result makes collect throw
 * ServerException.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class TravelDetailsFlow(private val source: Flow<ApiResult<SpuGetDetailEntity>>) : Flow<SpuGetDetailEntity> {
    override suspend fun collect(collector: FlowCollector<SpuGetDetailEntity>) {
        source.collect(TravelDetailsCollector(collector))
    }
}
