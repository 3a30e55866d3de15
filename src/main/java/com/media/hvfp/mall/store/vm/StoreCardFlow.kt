/*
 * Presents a flow of API results as a flow of card lists. Each collection runs the source through
 * StoreCardCollector, so an error result ends collection with ServerException.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class StoreCardFlow(
    private val source: Flow<ApiResult<List<StoreCardEntity>>>,
) : Flow<List<StoreCardEntity>> {

    override suspend fun collect(collector: FlowCollector<List<StoreCardEntity>>) {
        source.collect(StoreCardCollector(collector))
    }
}
