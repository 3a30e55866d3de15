/*
 * Checks connectivity first, then wraps the request flow in HeaderFlowWrapper and chains operators
 * so that start, failure and completion report through this view model's resultState.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

/**
 * 在 IO 线程执行更新流程，并发布加载、错误与完成状态；
 * 成功时把 paths 发送到 userInfoVM.avatarFlow。无网络时直接发布错误状态。
 */
suspend fun BaseViewModel.updateHeaderLaunch(flow: Flow<ApiResult<Boolean>>, userInfoVM: UserInfoVM, paths: String) {
    if (!NetworkStateMonitor.isConnected()) {
        val toResponseThrowable: ResponseThrowable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        resultState.emit(
            UiState.Error(
                toResponseThrowable.code,
                toResponseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }

    // flowOn moves only the upstream wrapper to IO, while catch, onStart, onCompletion and
    // collection stay in the caller's context.
    return HeaderFlowWrapper(flow)
        .flowOn(context = Dispatchers.IO)
        .catch { e -> HeaderErrorHandler(this@updateHeaderLaunch)(this, e) }
        .onStart { HeaderLoadingStarter(this@updateHeaderLaunch)(this) }
        .onCompletion { e ->
            e?.printStackTrace().also { Logger.log("cause", e.toString()) }
            // Errors absorbed by catch above arrive here as null. A non-null cause therefore means
            // cancellation or a downstream failure.
            if (e != null) {
                resultState.emit(UiState.Completed(true))
            } else {
                resultState.emit(UiState.Completed(false))
            }
        }.collectLatest { success ->
            if (success) {
                // A false value leaves avatarFlow untouched, and collectLatest cancels an
                // unfinished emit when a newer value arrives.
                userInfoVM.avatarFlow.emit(paths)
            }
        }
}
