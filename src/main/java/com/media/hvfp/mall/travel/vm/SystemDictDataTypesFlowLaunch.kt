/*
 * Launches the system dict data types load. When offline, it emits an error state at once. When
 * online, it collects the entity flow, sends loading, error and completion states to the base view
 * model, and passes non-null entities to TravelListVM.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.travel.entity.SystemDictDataTypesEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class SystemDictDataTypesFlowLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<SystemDictDataTypesEntity?>,
    private val vm: TravelListVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            // Maps an UnknownHostException to get its code and message, then appends a random
            // suffix from 1 to 1000.
            val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
            viewModel.resultState.emit(
                UiState.Error(error.code, error.errMsg + ":${Random.nextInt(1000) + 1}"))
        }else{
            // flowOn moves only the upstream request to IO; the later hooks run in the caller's
            // context.
            flow
                .flowOn(Dispatchers.IO)
                .catch { systemDictDataTypesError(viewModel, it) }
                .onStart { viewModel.resultState.emit(UiState.Loading(true)) }
                .onCompletion {
                    // Logs the stack trace of the cause, or "null"
                    Logger.log("cause", "${it?.stackTraceToString()}")
                    // Errors handled by catch end with a null cause, so true here means
                    // cancellation or a failure thrown after catch.
                    if (it != null) {
                        viewModel.resultState.emit(UiState.Completed(true))
                    } else {
                        viewModel.resultState.emit(UiState.Completed(false))
                    }
                }.collectLatest {
                    // collectLatest cancels a still-running emit when a newer entity arrives.
                    it?.let { vm.systemDictDataTypes.emit(it) }
                }
        }
    }
}
