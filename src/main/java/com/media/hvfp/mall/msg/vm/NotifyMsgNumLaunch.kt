/*
 * Loads notification message counts and reports their progress on the model's shared resultState.
 * When the device is offline, invoke emits only an error state and returns. Otherwise it builds a
 * chain that unwraps each API result on the IO dispatcher and emits Loading before collection
 * starts. It maps failures to error states and emits Completed at the end. Each unwrapped list is
 * pushed into vm.notifyMsNumbers.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.NotifyMsNumberEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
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

class NotifyMsgNumLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<List<NotifyMsNumberEntity>>>,
    vm: MsgVM,
) {

    private val model: BaseViewModel
    private val flow: Flow<ApiResult<List<NotifyMsNumberEntity>>>
    private val vm: MsgVM

    init {
        this.model = model
        this.flow = flow
        this.vm = vm
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        // The offline check runs before the chain is built, so no Loading or Completed state is
        // emitted in that case. Random.nextInt(1000) returns 0 to 999, so the suffix ranges from 1
        // to 1000.
        if (!NetworkStateMonitor.isConnected()) {
            val ex = UnknownHostException()
            val error = ThrowableMapper.toResponseThrowable(ex)
            model.resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // Unwrap the API result; an error result is rethrown as ServerException
        val resultFlow = flow.map { value ->
            when (value) {
                is ApiResult.Success -> value.payload
                is ApiResult.Error -> throw ServerException(value.code, value.message)
            }
        }.flowOn(Dispatchers.IO).catch { e ->
            e.printStackTrace()
            // A failure from the source or from map is handled here and not rethrown, so
            // collection just ends without an error reaching the caller.
            val error = ThrowableMapper.toResponseThrowable(e)
            Logger.log("exception", error.code.toString() + "---" + error.errMsg)
            // A 401 is only logged, with no error state emitted.
            if (error.code != 401) {
                model.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
        }.onStart {
            // Loading(true) is emitted before the upstream is collected.
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion { cause ->
            val printed: Throwable? = if (cause != null) {
                cause.also { it.printStackTrace() }
            } else {
                null
            }
            Logger.log("cause", printed.toString())
            // catch sits upstream and already handles source and map errors, so cause is non-null
            // here mainly for cancellation or a failure thrown by the collector.
            if (cause != null) {
                model.resultState.emit(UiState.Completed(true))
            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }
        // If a new list arrives while the previous emit is still suspended, collectLatest cancels
        // that previous emit.
        resultFlow.collectLatest { it ->
            vm.notifyMsNumbers.emit(it)
        }
    }
}
