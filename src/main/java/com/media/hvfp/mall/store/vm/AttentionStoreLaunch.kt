/*
 * Runs a request flow of ApiResult<Int> and reports its progress to the model's resultState:
 * Loading first, then Error on a failure not coded 401, then Completed. Each success sends a
 * FlowEventEntity with the status flag and the current time to vm.favoriteEvent. When offline, the
 * flow is never collected and only an Error is emitted.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.FlowEventEntity
import java.net.UnknownHostException
import kotlin.random.Random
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

class AttentionStoreLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
    private val vm: GoodsDetailsVM,
    private val status: Boolean
) {
    suspend operator fun invoke() {
        // Offline: report an unknown-host error, its message suffixed with a random number
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 ranges from 1 to 1000, so the message ends like ":42". No
            // Loading or Completed state follows on this path.
            model.resultState.emit(UiState.Error(code = responseThrowable.code, msg = responseThrowable.errMsg + ":${Random.nextInt(1000) + 1}"))
            return
        }

        // flowOn moves only the source and the map step onto Dispatchers.IO. The operators after
        // it, and collect, run in the caller's context.
        flow
            .map {
                when (it) {
                    is ApiResult.Success<Int> -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                val exception = ErrorMapping.toResponseThrowable(e)
                Logger.logX("exception", exception.code.toString() + "---" + exception.errMsg)
                if (exception.code != 401) {
                    model.resultState.emit(UiState.Error(code = exception.code, msg = exception.errMsg))
                }
            }
            .onStart {
                model.resultState.emit(UiState.Loading(loading = true))
            }
            .onCompletion { cause ->
                // Logs the stack trace of the cause, or "null"
                Logger.logX("cause", cause?.stackTraceToString().toString())
                // Because catch sits upstream, a failure it handled leaves cause null. Cause is
                // non-null only for cancellation or for an exception thrown downstream.
                model.resultState.emit(UiState.Completed(cause != null))
            }
            .collect {
                // The Int payload is ignored; the event carries only the status given to the
                // constructor.
                vm.favoriteEvent.emit(FlowEventEntity(status, System.currentTimeMillis()))
            }
    }
}
