/*
 * Adapts an untyped flow into lists of GoodsDetailsEntity by passing each upstream value through
 * GoodsResultCollector.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GoodsFlow(private val source: Flow<Any?>) :
    Flow<List<GoodsDetailsEntity>> {

    override suspend fun collect(collector: FlowCollector<List<GoodsDetailsEntity>>) {
        source.collect(GoodsResultCollector(collector))
    }

}
