/*
 * Runs a logout request and reports its progress to the base view model's resultState, then tells
 * SettingVM when logout succeeds. Offline, it emits one error and returns without collecting the
 * flow. Otherwise it emits Loading, unwraps each ApiResult to its Boolean payload, turns failures
 * into mapped error states, emits Completed, and a true payload stamps logoutTime with the current
 * time.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper
import logging.Logger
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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun logoutWithResult(
    viewModel: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: SettingVM
) {
    // Without a connection, report a network error instead of running the request
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable =
            ThrowableMapper.toResponseThrowable(
                UnknownHostException()
            )
        // The message gets a suffix from 1 to 1000, so a draw of 437 gives "errMsg:437".
        viewModel.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }

    // Server errors become a ServerException here, so they go through the same catch as any thrown
    // exception; flowOn runs this mapping and the upstream flow on IO.
    flow
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val responseThrowable =
                ThrowableMapper.toResponseThrowable(
                    e
                )
            Logger.log(
                "exception",
                "${responseThrowable.code}---${responseThrowable.errMsg}"
            )
            // A 401 is logged but no error state is emitted for it.
            if (responseThrowable.code != 401)
                viewModel.resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg
                    )
                )
        }
        .onStart { viewModel.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            Logger.log("cause", "${cause?.stackTraceToString()}")
            // The catch above swallows upstream errors, so cause is non-null only for cancellation
            // or a failure in the collector.
            viewModel.resultState.emit(UiState.Completed(cause != null))
        }
        .collectLatest { logout ->
            if (logout) {
                // A false payload leaves logoutTime unchanged.
                vm.logoutTime.emit(System.currentTimeMillis())
            }
        }
}
