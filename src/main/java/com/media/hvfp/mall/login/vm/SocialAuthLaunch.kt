/*
 * Runs a social login flow for a view model and saves the returned session. When offline, it
 * reports an error and returns. Otherwise each ApiResult is unwrapped on the IO dispatcher,
 * failures become UiState.Error, Completed is emitted at the end, and each successful entity's
 * tokens and ids are written to preferences.
 */
package com.media.hvfp.mall.login.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import logging.Logger as LogUtil
import app.storage.PreferenceUtils as SpUtil

internal suspend fun BaseViewModel.collectSocialAuth(authFlow: Flow<ApiResult<SocialAuthEntity>>) {
    // When offline, the auth flow is never collected, so no Completed state follows this error.
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is Random.nextInt(1000) + 1, so it ranges from 1 to 1000; for example, a draw
        // of 0 appends ":1".
        resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":${Random.nextInt(1000) + 1}"))
        return
    }
    authFlow
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.data
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .onStart { }
        .catch {
            // Because catch sits above onCompletion, a handled upstream failure reaches
            // onCompletion as a normal finish, so Completed gets false there.
            val throwable = ThrowableMapper.toResponseThrowable(it)
            resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
        }
        .onCompletion { resultState.emit(UiState.Completed(it != null)) }
        .collectLatest {
            // Tokens are stored below and stay out of the log.
            LogUtil.e("loginApp", "userId=${it.userId}")
            SpUtil.put("accessToken", it.accessToken)
            SpUtil.put("refreshToken", it.refreshToken)
            SpUtil.put("im_token", it.yunxinToken)
            SpUtil.put("userId", it.userId)
            SpUtil.put("openid", it.openid)
            SpUtil.put("expiresTime", it.expiresTime)
        }
}
