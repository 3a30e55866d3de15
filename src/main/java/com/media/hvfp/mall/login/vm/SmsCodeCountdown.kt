/*
 * On a true result, emits the current epoch milliseconds to smsCountdown; false emits nothing.
 */
package com.media.hvfp.mall.login.vm

/**
 * 描述： 点击获取验证码在正常返回值之后执行的逻辑
 * **/
class SmsCodeCountdown(private val vm: LoginVM) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(value: Boolean) {
        if (value) vm.smsCountdown.emit(System.currentTimeMillis())
    }

}
