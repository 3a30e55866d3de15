/*
 * Uploads an image by collecting a result flow of upload paths and reporting progress to the view
 * model's resultState. Each successful path is forwarded to SettingVM.uploadedPath. A missing
 * connection stops the call before the flow is collected.
 */
package com.media.hvfp.mall.me.vm

import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger as LogUtil
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.me.viewmodel.SettingVM

// Runs the upload result flow, reports loading/error/completion to resultState and
// passes the uploaded path on to the SettingVM.
internal suspend fun BaseViewModel.uploadImageFlow(flow: Flow<ApiResult<String>>, settingVM: SettingVM) {
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is nextInt(1000) + 1, so it ranges from 1 to 1000, giving for example
        // "errMsg:57".
        resultState.emit(UiState.Error(throwable.code, "${throwable.errMsg}:${Random.nextInt(1000) + 1}"))
        return
    }
    // Success payloads pass through unchanged. An Error becomes a ServerException, so API errors
    // and transport errors both reach the same catch block.
    val inner = object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect { result ->
                when (result) {
                    is ApiResult.Success -> collector.emit(result.payload)
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
        }
    }

    // flowOn moves only the upstream collection, meaning inner and the given flow, onto IO. The
    // operators below it run in the caller's context.
    inner
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val throwable = ThrowableMapper.toResponseThrowable(e)
            LogUtil.log("exception", "${throwable.code}---${throwable.errMsg}")
            // 401 is not reported as an error state
            if (throwable.code != 401) {
                // A 401 is still logged but is not emitted, and Completed is still sent by
                // onCompletion.
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
            }
        }
        .onStart { resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            LogUtil.log("cause", cause?.stackTraceToString().toString())
            // Failures handled by the catch above complete normally here, so cause is null for
            // them.
            resultState.emit(UiState.Completed(cause != null))
        }
        .collectLatest { settingVM.uploadedPath.emit(it) }
}
