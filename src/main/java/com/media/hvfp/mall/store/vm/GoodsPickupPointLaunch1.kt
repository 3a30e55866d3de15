/*
 * Turns a stream of paged pickup-point results into list updates on the details view model, and
 * reports errors and completion through the base view model's result state. When offline, it emits
 * one error and returns without collecting. Otherwise only success pages pass on, as mutable lists
 * built on the IO dispatcher; error and loading pages are dropped. Upstream exceptions become an
 * error state and set a flag that decides the final completion value.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend inline fun GoodsPickupPointLaunch1(viewModel: BaseViewModel, flow: Flow<PageResult<PickupPointEntity>>,vm: GoodsDetailsVM) {
    if (!NetworkStateMonitor.isConnected()) {
        // The offline error is mapped from a synthetic UnknownHostException, so it takes the same
        // mapper path as a failed host lookup.
        val toResponseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // nextInt(1000) + 1 gives a suffix from 1 to 1000, for example 0 becomes ":1".
        viewModel.resultState.emit(
            UiState.Error(
                toResponseThrowable.code,
                "${toResponseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }


    // Only the catch block sets this, and it runs before onCompletion reads it.
    var failed = false
    flow {
        flow.collect {
            when(it){
                is PageResult.Error -> {}
                is PageResult.Loading -> {

                }
                is PageResult.Success -> {
                    // Each success page is emitted as the whole list.
                    emit(it.list.toMutableList())
                }
            }

        }
    }.flowOn(Dispatchers.IO)
        .onStart { }
        .catch { e ->
            failed = true
            val responseThrowable = ThrowableMapper.toResponseThrowable(e)
            viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
        }
        .onCompletion { cause ->
            // Logs the stack trace of the cause, otherwise "null"
            Logger.log("cause", cause?.stackTraceToString().toString())
            // The catch above absorbs upstream errors and records them, so cause is non-null only on
            // cancellation or when the collectLatest block throws.
            if (cause != null || failed) {
                viewModel.resultState.emit(UiState.Complete(true))
            } else {
                viewModel.resultState.emit(UiState.Complete(false))
            }
        }
        .collectLatest {
            // collectLatest cancels this emit if a newer list arrives before it finishes.
            vm.pickupPoints.emit(it)
        }
}
