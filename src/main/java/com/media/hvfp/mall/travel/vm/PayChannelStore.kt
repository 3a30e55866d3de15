/*
 * Hands a pay-channel list on to the view model's payChannelFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM

suspend fun TravelOrdersfgVM.storePayChannel(list: List<String>) {
    payChannelFlow.emit(list)
}
