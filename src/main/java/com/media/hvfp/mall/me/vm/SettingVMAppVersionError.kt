/*
 * Logs a version-check failure, maps it to a coded response error and publishes it as a
 * UiState.Error, except when the code is 401.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper as ErrorMapping

/**
 * 版本更新-错误
 */
internal suspend fun BaseViewModel.handleAppVersionError(collector: FlowCollector<String>, e:Throwable) {
  e.printStackTrace()
  val throwable = ErrorMapping.toResponseThrowable(e)
  Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
  // For example, a mapped code of 500 emits Error(500, errMsg), while a 401 emits nothing at all.
  when (throwable.code) {
    401 -> {
      //401不做处理，这里只要不吐司就可以
    }
    else -> {
      resultState.emit(
        UiState.Error(
          code = throwable.code,
          msg = throwable.errMsg
        )
      )
    }
  }
}
