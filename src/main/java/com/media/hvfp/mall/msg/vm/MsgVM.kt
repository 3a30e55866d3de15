package com.media.hvfp.mall.msg.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.NotifyMsNumberEntity
import app.error2.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger2
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class MsgVM : BaseViewModel() {

    fun followMessageNum(flow: Flow<ApiResult<Int>>) {
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // The suffix runs from 1 to 1000, so repeated offline errors usually carry
                // different messages. Loading and Completed are not emitted on this path.
                resultState.emit(UiState.Error(exception.code, "${exception.errMsg}:${Random.nextInt(1000) + 1}"))
                return@launch
            }
            // catch only sees upstream failures, from the source or a server error. A handled
            // error therefore reaches onCompletion with a null cause. A failure in the collect
            // block or a cancellation still arrives as a cause.
            NotifyFlow(flow).flowOn(Dispatchers.IO)
                .catch { notifyError(it) }
                .onStart { notifyStart() }
                .onCompletion { notifyComplete(it) }
                .collect { followMsgNum.emit(it) }
        }
    }

    fun notifyMsgNum(flow: Flow<ApiResult<List<NotifyMsNumberEntity>>>) {
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(UiState.Error(exception.code, "${exception.errMsg}:${Random.nextInt(1000) + 1}"))
                return@launch
            }
            NotifyFlow(flow).flowOn(Dispatchers.IO)
                .catch { notifyError(it) }
                .onStart { notifyStart() }
                .onCompletion { notifyComplete(it) }
                .collect { notifyMsgNum.emit(it) }
        }
    }

    // Unwraps successful results and turns server errors into exceptions.
    private class NotifyFlow<T>(private val source: Flow<ApiResult<T>>) :
        Flow<T> {
        /**
         * The first ApiResult.Error ends the flow, so no later values are delivered.
         */
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect { value ->
                when (value) {
                    is ApiResult.Success -> collector.emit(value.data)
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
        }
    }

    private suspend fun notifyError(e: Throwable) {
        e.printStackTrace()
        val exception = ThrowableMapper.toResponseThrowable((e))
        Logger2.log("exception", "${exception.code}---${exception.errMsg}")
        // A 401 is logged but never emitted as UiState.Error.
        if (exception.code != 401) resultState.emit(UiState.Error(exception.code, exception.errMsg))
    }

    private suspend fun notifyStart() {
        resultState.emit(UiState.Loading(true))
    }

    private suspend fun notifyComplete(e: Throwable?) {
        Logger2.log("cause", e?.printStackTrace().toString())
        // Completed(true) marks a non-null cause: a cancellation or a downstream failure.
        if (e != null) resultState.emit(UiState.Completed(true)) else resultState.emit(UiState.Completed(false))
    }
}
