/*
 * Hands a collected order tab list to the view model.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import com.media.hvfp.mall.travel.entity.OrderTabEntity

suspend fun orderTabCollector(vm: TravelHomeVM, orderList: List<OrderTabEntity>) {
    vm.orderTabFlow.emit(orderList)
}
