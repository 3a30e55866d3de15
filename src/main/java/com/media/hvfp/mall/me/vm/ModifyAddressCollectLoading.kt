package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

class ModifyAddressCollectLoading(
    private val settingVM: SettingVM
) {
    suspend operator fun invoke(value: Boolean) {
        // Ignores value; a fresh timestamp makes each success a distinct addressModifyTime.
        settingVM.addressModifyTime.emit(System.currentTimeMillis())
    }
}
