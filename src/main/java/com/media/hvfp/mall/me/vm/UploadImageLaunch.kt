/*
 * Runs an image upload as a flow and reports its progress on the view model's resultState. Each
 * ApiResult from the source is unwrapped, with an Error turned into a thrown ServerException.
 * Upstream work runs on the IO dispatcher. Failures become a UiState.Error, and each successful
 * payload is forwarded to the UserInfoVM's uploadResultFlow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import com.media.hvfp.mall.entity.UploadHeaderResultEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import logging.Logger

suspend fun BaseViewModel.uploadImageLaunch(source: Flow<ApiResult<String>>, model: UserInfoVM) {
    // When offline, the source flow is never collected, so no Loading or Completed state is
    // emitted, only an Error.
    if (NetworkStateMonitor.isConnected()) {
        source.uploadImageSource()
            .flowOn(Dispatchers.IO)
            .catch {
                // This sits below flowOn and uploadImageSource, so it handles both network
                // failures and the ServerException from an ApiResult.Error; exceptions thrown in
                // collectLatest are not caught here.
                uploadImageErrorHandler(it)
            }
            .onStart {
                resultState.emit(UiState.Loading(true))
            }
            .onCompletion { cause ->
                // Logs the stack trace, or "null" when there was no error
                Logger.log("cause", cause?.stackTraceToString().toString())
                // Because catch sits upstream, a handled upload error still arrives here with a
                // null cause and yields Completed(false); Completed(true) only follows
                // cancellation or a failure in collectLatest.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest { result ->
                model.uploadResultFlow.emit(UploadHeaderResultEntity(result))
            }
    } else {
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // nextInt(1000) gives 0 to 999, so the suffix runs from 1 to 1000, e.g. "message:57".
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
    }
}

inline fun Flow<ApiResult<String>>.uploadImageSource() = flow {
    collect {
        // The first Error throws and stops collection, so no later results are emitted.
        val result = when (val rst = it) {
            is ApiResult.Success -> rst.payload
            is ApiResult.Error -> throw ServerException(rst.code, rst.message)
        }
        emit(result)
    }
}

suspend inline fun BaseViewModel.uploadImageErrorHandler(e: Throwable) {
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
}
