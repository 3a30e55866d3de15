/*
 * Reports loading progress on viewModel.resultState and passes each unwrapped merchant entity to
 * vm.merchantInfoFlow; when offline it emits a single Error and returns without collecting result.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MeVM

import com.media.hvfp.mall.entity.MerchantInfoEntity
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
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
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun loadMerchantsInfo(
    viewModel: BaseViewModel,
    result: Flow<ApiResult<MerchantInfoEntity>>,
    vm: MeVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val exception = UnknownHostException()
        val throwable = ErrorMapping.toResponseThrowable(exception)
        // nextInt(1000)+1 gives a suffix from 1 to 1000, e.g. "msg:537".
        viewModel.resultState.emit(
            UiState.Error(
                throwable.code,
                "${throwable.errMsg}:${Random.nextInt(1000)+1}"
            )
        )
        return
    }
    // Only the upstream flow and the unwrapping run on Dispatchers.IO; catch and the later
    // operators stay in the caller's context.
    merchantsResultFlow(result)
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            // ServerExceptions thrown by merchantsResultFlow end up here.
            val exception = ErrorMapping.toResponseThrowable(e)
            Logger.log(
                "exception",
                exception.code.toString() + "---" + exception.errMsg
            )
            // 401 is not reported as an error state
            if (exception.code != 401) {
                viewModel.resultState.emit(
                    UiState.Error(
                        exception.code,
                        exception.errMsg
                    )
                )
            }
        }
        .onStart { viewModel.resultState.emit(UiState.Loading(true)) }
        .onCompletion {
            Logger.log("cause", it?.stackTraceToString().toString())
            // Errors handled by catch reach here as a null cause, so Completed(true) only follows
            // failures catch did not see, such as cancellation.
            viewModel.resultState.emit(UiState.Completed((it != null)))
        }
        .collectLatest {
            // collectLatest cancels a still-suspended emit when a newer entity arrives.
            vm.merchantInfoFlow.emit(it)
        }
}
