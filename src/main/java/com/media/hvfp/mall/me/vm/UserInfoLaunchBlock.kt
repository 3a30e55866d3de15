/*
 * Runs one user-info load: offline, it emits a mapped network error and returns; online, it
 * publishes loading, result and completion states to the model's shared result state and forwards
 * each user-info value into the view model's flow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MeVM

import com.media.hvfp.mall.entity.UserInfoEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 用户信息发起块，

 */
internal class UserInfoLaunchBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<UserInfoEntity>>,
    private val vm: MeVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a random suffix from 1 to 1000, because nextInt(1000) gives 0 to
            // 999 and then 1 is added.
            model.resultState.emit(UiState.Error(responseThrowable.code, "${responseThrowable.errMsg}:${Random.nextInt(1000)+1}"))
            return
        }
        // flowOn moves only the upstream mapping and request onto IO; catch, onStart, onCompletion
        // and the collector run in the caller's context.
        userInfoResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { e -> handleUserInfoError(model, e) }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { cause->
                cause?.let { it.printStackTrace() }
                Logger.log("cause", "$cause")
                // catch sits upstream, so source errors are handled there and the cause here is
                // null; a non-null cause comes from the catch handler, the collector or
                // cancellation.
                model.resultState.emit(UiState.Completed(cause != null))
            }
            .collectLatest {
                // collectLatest cancels this emit if it is still suspended when a newer value
                // arrives.
                vm.userInfoFlow.emit(it)
            }
    }
}
