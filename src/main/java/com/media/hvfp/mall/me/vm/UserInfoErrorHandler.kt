/*
 * Maps a user-info failure to a code and message, logs them, and emits an Error state unless the
 * code is 401.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

 /**
  * Emits only to viewModel.resultState, never to the receiving collector.
  */
 suspend fun FlowCollector<UserInfoEntity>.handleUserInfoError(viewModel: BaseViewModel, e: Throwable) {
     e.printStackTrace()
     val exception = ErrorMapping.toResponseThrowable(e)
     // 打印错误消息
     Logger.log(
         "exception",
         exception.code.toString() + "---" + exception.errMsg
     )
     // A 401 is only logged, so nothing reaches resultState for it.
     if (exception.code != 401) {
         viewModel.resultState.emit(
             UiState.Error(
                 exception.code,
                 exception.errMsg
             )
         )
     }
 }
