/*
 * Sends an address submission through a SettingVM and reports its progress as UiState values on
 * the given model's resultState. When there is no network connection, it emits one Error and
 * returns without collecting the flow. Otherwise it emits Loading, turns each ApiResult into its
 * payload or a ServerException, and stamps addressCreateTime on each success.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import app.error.ThrowableMapper
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun SettingVM.submitAddressLaunch(model: BaseViewModel, flow: Flow<ApiResult<Int>>) {
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable =
            ThrowableMapper
                .toResponseThrowable(UnknownHostException())
        // A number from 1 to 1000 is appended, so a draw of 57 turns the message into errMsg
        // followed by ":57".
        val messageRandom = Random.nextInt(1000) + 1
        model.resultState.emit(
            UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + messageRandom),
        )
        return
    }
    // flowOn moves only the source and this map onto IO, while catch, onStart and onCompletion run
    // in the caller's context.
    flow
        .map<ApiResult<Int>, Int> { value ->
            when (value) {
                is ApiResult.Success -> value.payload
                is ApiResult.Error -> throw ServerException(value.code, value.message)
            }
        }.flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val responseThrowable = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
            // 401 is not reported as an error state
            if (responseThrowable.code != 401) {
                model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }
        .onStart { model.resultState.emit(UiState.Loading(true)) }
        .onCompletion {
            // Logs the stack trace, or "null" when there is no cause.
            Logger.log("cause", it?.stackTraceToString().toString())
            // Because catch is upstream, an error it handles still ends normally, so a server
            // error with code 500 gives Error followed by Completed(false).
            when (it) {
                null -> model.resultState.emit(UiState.Completed(false))
                else -> model.resultState.emit(UiState.Completed(true))
            }
        }.collect {
            // Each successful payload emits the current time in milliseconds, and the payload
            // value itself is not passed on.
            addressCreateTime.emit(System.currentTimeMillis())
        }
}
