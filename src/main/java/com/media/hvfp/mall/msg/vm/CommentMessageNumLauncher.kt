/*
 * Loads a message count and reports progress through the view model's shared resultState. With no
 * connection it emits only a mapped network error and never collects the flow. Otherwise each
 * ApiResult is unwrapped to an Int, and the collection is wrapped in Loading and Completed states
 * while every count goes into the vm's stampMsgCount.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlin.random.Random
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class CommentMessageNumLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
    private val vm: MsgVM,
) {


    /**
     * Being a member extension, this can only be invoked where both this launcher and a
     * CoroutineScope are receivers.
     */
    suspend operator fun CoroutineScope.invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // 直接处理网络错误
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The suffix is a random number from 1 to 1000, so an errMsg of X becomes something
            // like X:537.
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
        } else {
            // flow处理逻辑
            this@CommentMessageNumLauncher.flow
                .map { result ->
                    when (result) {
                        is ApiResult.Success -> result.payload
                        is ApiResult.Error -> throw ServerException(result.code, result.message)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    // flowOn above moves only the source and map to Dispatchers.IO; this catch and
                    // the stages below it run in the collector's context.
                    val errorState = ErrorMapping.toResponseThrowable(e)
                    Logger.log("exception", "${errorState.code}---${errorState.errMsg}")
                    // A 401 is only logged and emits no Error state.
                    if (errorState.code != 401) {
                        model.resultState.emit(UiState.Error(errorState.code, errorState.errMsg))
                    }
                }
                .onStart { model.resultState.emit(UiState.Loading(true)) }
                .onCompletion { e ->
                    Logger.log("cause", e?.stackTraceToString().toString())
                    // Because catch sits upstream, source and map failures are already handled, so
                    // e is non-null here only when the collector fails or collection is cancelled.
                    if (e != null) {
                        model.resultState.emit(UiState.Completed(true))
                    } else {
                        model.resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest { vm.stampMsgCount.emit(it) }
        }

    }
}
