/*
 * Checks the network first, then collects the given API flow, reporting progress through
 * model.resultState and publishing the unwrapped user to vm.socialUser. When offline, it emits
 * only an error state and never collects the flow. When online, it emits Loading on start, maps
 * each result on the IO dispatcher, sends any upstream failure through catch, and ends with a
 * Completed state.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.SocialUserEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 请求绑定状态，并发送结果与界面状态
 */
internal suspend fun CoroutineScope.isBindWxLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<SocialUserEntity>>,
    vm: SettingVM
) {
    //判断当前网络，快速失败
    if (!NetworkStateMonitor.isConnected()) {
        // The random suffix from 1 to 1000 usually makes repeated offline error messages differ in
        // text.
        ThrowableMapper.toResponseThrowable(UnknownHostException())
            .also {
                model.resultState.emit(
                    UiState.Error(it.code, "${it.errMsg}:${(1..1000).random()}")
                )
            }
        // Returning here skips the Loading and Completed states.
        return
    }
    // Error results become ServerException, carrying the server code into catch below.
    flow.map { result ->
        when (result) {
            is ApiResult.Success<SocialUserEntity> -> result.payload
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            //打印错误消息
            e.printStackTrace()
            //失败回调
            ThrowableMapper.toResponseThrowable(e).also {
                Logger.log("exception", "${it.code}---${it.errMsg}")
                // A 401 is logged but no UiState.Error is sent.
                if (it.code != 401) {
                    model.resultState.emit(
                        UiState.Error(it.code, it.errMsg)
                    )
                }
            }
        }.onStart {
            //开始
            model.resultState.emit(
                UiState.Loading(true)
            )
        }.onCompletion {
            it?.apply { printStackTrace() }.also { cause ->
                Logger.log("cause", "$cause")
                // Because catch sits upstream, cause is non-null only for cancellation or an
                // exception thrown while collecting.
                if (cause != null) {
                    model.resultState.emit(
                        UiState.Completed(true)
                    )
                } else {
                    model.resultState.emit(
                        UiState.Completed(false)
                    )
                }
            }
        }.collectLatest {
            // collectLatest cancels a pending emit when a newer value arrives.
            vm.socialUser.emit(it)
        }
}
