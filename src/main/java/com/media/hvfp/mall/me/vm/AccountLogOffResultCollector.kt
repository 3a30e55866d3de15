package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each Boolean the log-off flow yields into logOffResult unchanged.
 */
class AccountLogOffResultCollector(private val vm: SettingVM) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        vm.logOffResult.emit(value)
    }
}
