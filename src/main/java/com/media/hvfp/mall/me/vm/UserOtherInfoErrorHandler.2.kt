package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import app.error2.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2 as Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 用户其他信息流错误处理。
 */
internal suspend fun BaseViewModel.onUserOtherInfoError(collector: FlowCollector<UserOtherInfoEntity?>, e: Throwable) {
    e.printStackTrace()
    val error = ErrorMapping.toResponseThrowable(e)
    Logger.d("exception", "${error.code}---${error.errMsg}")
    // 401 is only logged; every other code reaches the UI as an error state.
    if (error.code != 401) {
        resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}
