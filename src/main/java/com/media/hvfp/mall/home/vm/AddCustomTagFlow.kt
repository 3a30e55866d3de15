/*
 * Runs the given LabelEntity flow as one request and reports its progress through the shared
 * model's resultState, while each entity it yields is passed on to the SendSubjectVM's tagResult.
 * If there is no network, only an error state is emitted and the flow is never collected.
 * Otherwise it emits Loading, then an error for any failure, then Completed.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

class AddCustomTagFlow constructor(
    private val model: BaseViewModel,
    private val flow: Flow<LabelEntity>,
    private val vm: SendSubjectVM
) {

    suspend fun CoroutineScope.start() {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline: report the request as failed with an unknown-host error
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a colon and a number from 1 to 1000 appended, since nextInt(1000)
            // returns 0..999.
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg
                        .plus(":")
                        .plus(Random.nextInt(1000) + 1)
                )
            )
        } else {
            // flowOn moves only the upstream stages (AddCustomTagSource and the given flow) onto
            // the IO dispatcher; the later operators and collect stay in the caller's context.
            AddCustomTagSource(flow = flow)
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    val error = ThrowableMapper.toResponseThrowable(it)
                    Logger.log("exception", "${error.code}---${error.errMsg}")
                    // 401 is not reported as an error state
                    if (error.code != 401) {
                        model.resultState.emit(UiState.Error(error.code, error.errMsg))
                    }
                }.onStart {
                    model.resultState.emit(UiState.Loading(true))
                }.onCompletion { cause ->
                    Logger.log("cause", "${cause?.stackTraceToString()}")
                    // Because onCompletion sits after catch, upstream errors are already consumed
                    // and end as Completed(false); cause is non-null only for cancellation or an
                    // exception thrown by onStart or collect.
                    if (cause != null) {
                        model.resultState.emit(UiState.Completed(true))
                    } else {
                        model.resultState.emit(UiState.Completed(false))
                    }
                }.collect {
                    vm.tagResult.emit(it)
                }
        }
    }
}
