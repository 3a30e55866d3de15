/*
 * Loads the OSS config into `ossConfigFlow` and reports progress on `baseViewModel.resultState`.
 * If offline, it emits an error and stops. Otherwise it unwraps each ApiResult on IO, turning API
 * errors into exceptions that `catch` maps to UI errors, between Loading and Completed states.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.OSSConfigEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

suspend fun MainVM.fetchOssConfig(baseViewModel:BaseViewModel,
                                  request: Flow<ApiResult<OSSConfigEntity>>,
) {

    // Offline exits before Loading, so `request` is never collected.
    if(!NetworkStateMonitor.isConnected()){
        val error = ErrorMapping.toResponseThrowable(UnknownHostException())
      // Suffix is 1..1000, e.g. nextInt gives 536, so "msg:537".
      baseViewModel.resultState.emit(UiState.Error(error.code,
            error.errMsg+":"+ (Random.nextInt(1000)+1)))
        return
    }

    request.map {
        when (it) {
            is ApiResult.Success -> {
                it.mValue
            }

            is ApiResult.Error -> {
                // Throwing routes server errors through the same `catch` mapping as transport
                // errors.
                throw ServerException(it.mCode, it.mMsg)
            }
        }
    }.flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val error: ResponseThrowable = ErrorMapping.toResponseThrowable(it)
            Logger.log("exception", "${error.code}---${error.errMsg}")

            // 401 errors are logged only, with no error state.
            if (error.code != 401) {
                baseViewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
        }.onStart {
          baseViewModel.resultState.emit(UiState.Loading(true))
        }.onCompletion {
            // logs the stack trace of the throwable, or "null" without one
            Logger.log("cause", "${it?.stackTraceToString()}")
            // Errors handled by the upstream `catch` arrive here as null, so true only follows
            // collector failures or cancellation.
            if (it != null) {
                baseViewModel.resultState.emit(UiState.Completed(true))
            } else {
                baseViewModel.resultState.emit(UiState.Completed(false))
            }
        }.collect {
            // Only successful values reach `ossConfigFlow`.
            ossConfigFlow.emit(it)
        }
}
