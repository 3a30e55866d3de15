/*
 * Forwards each goods page it receives, unchanged, into the touristRouteGoods flow of the given
 * GoodsDetailsVM, suspending whenever that emit suspends.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import kotlinx.coroutines.flow.FlowCollector

internal class TouristRouteGoodsCollector(private val goods: GoodsDetailsVM) :
    FlowCollector<PageEntity<GoodsEntity>> {
    override suspend fun emit(response: PageEntity<GoodsEntity>) {
        goods.touristRouteGoods
            .emit(
                response
            )
    }
}
