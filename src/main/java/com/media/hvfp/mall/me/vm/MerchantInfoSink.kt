/*
 * Final step of the load, pushing each entity into the settings view model.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.MerchantInfoEntity

internal class MerchantInfoSink(private val vm: SettingVM) {
    suspend operator fun invoke(entity: MerchantInfoEntity) {
        // emit suspends if merchantInfo cannot take the value yet.
        vm.merchantInfo.emit(entity)
    }
}
