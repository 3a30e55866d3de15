/*
 * Publishes each received order page to the TravelOrdersfgVM through its orderPageFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity

class TradeOrderListStore(
    private val vm: TravelOrdersfgVM,
) {
    suspend fun store(entity: PageEntity<OrderPageEntity>) {
        vm.orderPageFlow.emit(entity)
    }
}
