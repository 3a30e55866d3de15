/*
 * Runs an ID-card verification request for UserInfoVM and forwards each successful payload to the
 * view model's own codeFlow. Loading, error and completion states go out through resultState. When
 * there is no network, it emits an error and returns without collecting the upstream at all.
 * Otherwise Success results are unwrapped and Error results are thrown as ServerException.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * The parameter codeFlow shadows the receiver's property of the same name, so the final collect
 * must reach the view model's flow through this@userIdCardVerifyInlined.
 */
internal suspend inline fun UserInfoVM.userIdCardVerifyInlined(codeFlow: Flow<ApiResult<Int>>) {
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The message gets ":" plus a number from 1 to 1000, so it reads like "msg:537".
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    // flowOn only moves the upstream and map onto IO; catch, onStart, onCompletion and collection
    // run in the caller's context.
    codeFlow
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val responseThrowable = ErrorMapping.toResponseThrowable(e)
            Logger.iTag("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
            // 401 不在这里发出错误状态
            if (responseThrowable.code != 401) {
                resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }
        .onStart { resultState.emit(UiState.Loading(true)) }
        .onCompletion { e ->
            val cause = e?.apply {
                printStackTrace()
            }
            Logger.iTag("cause", cause.toString())
            // Because onCompletion sits after catch, upstream failures that catch has handled
            // arrive here as null and give Completed(false). A non-null cause comes only from
            // collection or cancellation.
            resultState.emit(UiState.Completed(e != null))
        }
        .collectLatest { value -> this@userIdCardVerifyInlined.codeFlow.emit(value) }
}
