/*
 * Error and completion handling for the user-other-info flows. Each failure is printed, mapped to
 * a response throwable, logged, and then published as an error state on a base view model.
 * Completion publishes whether the flow ended with a cause.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import com.media.hvfp.mall.me.viewmodel.PersonVM

/**
 * 用户信息，错误处理器

 */
internal class UserOtherInfoErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(e: Throwable) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
        // A 401 code is logged but never published as an error state.
        if(throwable.code != 401) {
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
    }
}

/**
 * 用户其他信息流错误处理。
 */
internal suspend fun BaseViewModel.onUserOtherInfoError(collector: FlowCollector<UserOtherInfoEntity?>, e: Throwable) {
    e.printStackTrace()
    val error = ErrorMapping.toResponseThrowable(e)
    Logger.d("exception", "${error.code}---${error.errMsg}")
    // Same 401 rule as the handler class, but logged at debug level.
    if (error.code != 401) {
        resultState.emit(UiState.Error(error.code, error.errMsg))
    }
}

/**
 * V1 用户信息 Flow 完成处理器
 */
suspend fun PersonVM.onUserOtherInfoCompletion(e: Throwable?, viewModel: BaseViewModel) {
    // The stack trace is printed and the log shows e itself, or null.
    val printed = e.also { it?.printStackTrace() }
    Logger.log("cause", "$printed")
    // Completed(true) marks an end caused by an exception; Completed(false) marks a normal end
    // with a null cause.
    if (e != null) {
        viewModel.resultState.emit(UiState.Completed(true))
    } else {
        viewModel.resultState.emit(UiState.Completed(false))
    }
}
