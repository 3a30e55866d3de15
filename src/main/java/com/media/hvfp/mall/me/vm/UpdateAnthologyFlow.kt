/*
 * Turns an ApiResult<Boolean> flow into plain Booleans through ResultCollector and runs such a
 * flow for a view model. It checks the network first, then reports Loading, completion and error
 * states on resultState while UpdateAnthologyEmitter receives the values.
 */
package com.media.hvfp.mall.me.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class UpdateAnthologyFlow(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(ResultCollector(collector))
    }
}

private suspend fun BaseViewModel.runUpdateAnthology(
    flow: Flow<Boolean>,
    vm: AddAnthologyVM,
) {

    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Offline, the flow is never collected, and the appended number ranges from 1 to 1000.
        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    flow.run {
        flowOn(Dispatchers.IO)
            .onStart {
                resultState.emit(UiState.Loading(true))
            }
            .onCompletion {
                resultState.tryEmit(UiState.Success(true))
            }.catch {
                val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))

            }.collect(
                UpdateAnthologyEmitter(vm)
            )
    }
}
