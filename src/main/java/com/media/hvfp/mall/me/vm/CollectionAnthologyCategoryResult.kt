/*
 * Runs one collection request and reports its progress on the base view model's resultState as
 * Loading, then Error on failure, then Completed, while successful payloads go to the view model's
 * collectionResult. With no network it emits a single Error and returns without collecting the
 * flow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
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

suspend fun Flow<ApiResult<Boolean>>.collectionAnthologyCategoryResult(
    baseViewModel: BaseViewModel,
    vm: AnthologyDetailsVM
) {
    // Offline: report an unknown-host error without sending the request.
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ThrowableMapper.toResponseThrowable(
            UnknownHostException()
        )
        // The message gets a suffix from 1 to 1000, for example "<errMsg>:417", so repeated
        // offline reports carry different text.
        baseViewModel.resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // ApiResult.Error is thrown as ServerException so catch handles it, and flowOn moves only the
    // source and this map onto IO.
    this@collectionAnthologyCategoryResult
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e: Throwable ->
            e.printStackTrace()
            val exception = ThrowableMapper.toResponseThrowable(e)
            Logger.log("exception", "${exception.code}---${exception.errMsg}")
            // Code 401 is logged but produces no Error state.
            if (exception.code != 401) {
                baseViewModel.resultState.emit(
                    UiState.Error(exception.code, exception.errMsg)
                )
            }
        }
        .onStart {
            baseViewModel.resultState.emit(UiState.Loading(true))
        }
        .onCompletion { cause ->
            Logger.log("cause", cause?.stackTraceToString().toString())
            // Failures handled by catch never reach here, so after a server error cause is null
            // and Completed(false) is emitted. Cause is set only when an exception occurs
            // downstream of catch, for example while storing a payload.
            if (cause != null) {
                baseViewModel.resultState.emit(UiState.Completed(true))
            } else {
                baseViewModel.resultState.emit(UiState.Completed(false))
            }
        }
        .collect { data ->
            vm.collectionResult.emit(data)
        }
}
