package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper

class AccountLogOffErrorHandler(private val vm: SettingVM) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        val code = throwable.code
        // The mapped throwable is required to carry a message
        throwable.message!!
        vm.logOffErrorCode.emit(code)
    }
}
