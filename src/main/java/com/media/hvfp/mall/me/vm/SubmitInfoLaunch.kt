/*
 * Runs a submit request flow and reports its progress and outcome through the view model's
 * resultState, then records the submit time on SettingVM for each value that arrives. When
 * offline, it emits one error and returns without collecting the flow. Otherwise the order is:
 * Loading on start, then each ApiResult is unwrapped on the IO dispatcher, then failures are
 * mapped and caught, and finally Completed is emitted when the flow ends.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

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
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun submitInfoLaunch(
    viewModel:BaseViewModel,
    flow: Flow<ApiResult<Int>>,
    settingVM:SettingVM
) {
    // With no connection, the request is never collected, so no Loading or Completed state is
    // emitted.
    if (!NetworkStateMonitor.isConnected()){
        val e= UnknownHostException()
        val errResponse = ThrowableMapper.toResponseThrowable(e)
        // The message gets a suffix from 1 to 1000; for example, nextInt returning 41 appends
        // ":42".
        viewModel.resultState.emit(
            UiState.Error(
                errResponse.code,
                "${errResponse.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    flow.map {
        // Unwrap the payload; a server-side error becomes an exception
        when (it) {
            is ApiResult.Success -> it.data
            is ApiResult.Error -> throw ServerException(it.code, it.message)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val errResponse = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception", "${errResponse.code}---${errResponse.errMsg}")
            // A 401 is logged but not surfaced as an Error state.
            if (errResponse.code != 401){
                viewModel.resultState.emit(
                    UiState.Error(
                        errResponse.code,
                        errResponse.errMsg
                    )
                )
            }
        }
        .onStart {
            viewModel.resultState.emit(
                UiState.Loading(
                    loading = true
                )
            )
        }
        .onCompletion {
            Logger.log("cause", it?.stackTraceToString().toString())
            // Because catch sits upstream, errors it handled arrive here with a null cause. A
            // non-null cause means cancellation or a failure in the collector.
            if (it != null) {
                viewModel.resultState.emit(
                    UiState.Completed(
                        complete = true
                    )
                )
            } else {
                viewModel.resultState.emit(
                    UiState.Completed(
                        complete = false
                    )
                )
            }
        }
        .collectLatest {
            // The timestamp is emitted only for successful values, since errors end the flow in
            // catch.
            settingVM.feedbackSubmitTime.emit(System.currentTimeMillis())
        }
}
