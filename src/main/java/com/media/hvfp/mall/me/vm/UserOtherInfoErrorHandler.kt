package com.media.hvfp.mall.me.vm

import app.error2.ThrowableMapper
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 用户信息，错误处理器

 */
internal class UserOtherInfoErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger2.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A 401 is logged but emits no Error state.
        if(throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}
