/*
 * Forwards each shipping-address list delivered by the load into SettingVM's addressList flow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress

class ShippingAddressSaver(
    private val vm: SettingVM
) {
    suspend fun save(value: List<GoodsReceiveAddress>) {
        vm.addressList.emit(value)
    }
}
