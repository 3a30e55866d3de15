/*
 * Forwards each Boolean the SMS-code flow delivers into SettingVM's smsCodeSent.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

internal class SmsCodeResult(
    private val settingVM: SettingVM
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        settingVM.smsCodeSent.emit(value)
    }
}
