/*
 * Runs a submit-order flow and reports its outcome through view-model state. Offline, it emits an
 * error on this view model's resultState and returns. Online, the flow runs on the IO dispatcher,
 * with start, error and completion handlers bound to this view model, and each result goes to the
 * given OrderDetailsVM.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun BaseViewModel.payOrderLaunch(flow: Flow<ApiResult<SubmitOrderResultEntity>>, vm: OrderDetailsVM) {
    // Without a network connection the flow is not run; a mapped error is reported instead
    if (!NetworkStateMonitor.isConnected()) {
        val throwable: ResponseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a colon and a random number from 1 to 1000 appended, for example
        // "msg:437".
        resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":${
                    Random.nextInt(
                        1000
                    ) + 1
                }"
            )
        )
        return
    }
    // The catch after flowOn handles upstream errors. The collect body and onStart run downstream
    // of catch, so their exceptions bypass it.
    PayOrderFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { PayOrderErrorHandler(this@payOrderLaunch)(this, it) }
        .onCompletion { PayOrderEndHandler(this@payOrderLaunch)(this, it) }
        .onStart { PayOrderStartHandler(this@payOrderLaunch)(this) }
        .collect {
            // flowOn affects only upstream, so this emit runs in the caller's context.
            vm.submitOrderResult.emit(it)
        }
}
