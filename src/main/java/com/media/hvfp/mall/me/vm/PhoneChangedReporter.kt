package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneChangedReporter(
    private val settingVM: SettingVM
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Forwards each Success payload of the request unchanged to oldPhoneSmsCodeSent.
        settingVM.oldPhoneSmsCodeSent.emit(value)
    }
}
