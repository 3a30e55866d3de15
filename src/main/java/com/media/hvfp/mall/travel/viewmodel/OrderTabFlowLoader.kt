package com.media.hvfp.mall.travel.viewmodel

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

// This utility function helps load and manage order tab flow data with error handling and network status checking
suspend fun loadOrderTabFlow(
    model: BaseViewModel,
    flow: Flow<List<OrderTabEntity>>,
    vm: TravelListVM
) {
    // Check if network is available before attempting to load data
    if (NetworkStateMonitor.isConnected()) {
        // catch sits after flowOn, so it handles failures from the source and its IO work but not
        // from the collectLatest block. onStart emits Loading before the source is collected.
        flow
            .flowOn(Dispatchers.IO)
            .catch { handleSpuRecommendPageError(model, it) }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { cause ->
                val printed = cause.also { it?.printStackTrace() }
                Logger.debug("cause", printed.toString())
                // Source errors are consumed by catch above, so cause is non-null here only on
                // cancellation or a failure while collecting.
                if (cause != null) {
                    // Completed with an exception
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest { vm.orderTabs.emit(it) }
    } else {
        // Handle case when network is not available
        val responseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // A number from 1 to 1000 is appended, e.g. errMsg + ":42".
        model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
    }
}
