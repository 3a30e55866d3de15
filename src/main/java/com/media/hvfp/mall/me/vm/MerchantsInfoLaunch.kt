/*
 * Loads merchant info into the settle view model. When there is no network it emits an error state
 * and stops. Otherwise it maps the source flow and emits Loading when collection starts. Failures
 * go to MerchantInfoErrorHandler, and the completion cause is logged before Completed is emitted.
 * Each mapped value is forwarded to settleVM.merchantInfoFlow. The view model's resultState
 * carries every UI state this function emits.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM

import com.media.hvfp.mall.entity.MerchantInfoEntity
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
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun CoroutineScope.loadMerchantsInfo(
    viewModel: BaseViewModel,
    source: Flow<ApiResult<MerchantInfoEntity>>,
    settleVM: MerchantsSettleVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        val e = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Appends a colon and a random number from 1 to 1000 to the mapped message, so an errMsg
        // of "X" could become "X:537".
        viewModel.resultState.emit(UiState.Error(e.code, e.errMsg + ":" + (Random.nextInt(1000) + 1)))
        // Returning before any collection means the offline case emits neither Loading nor
        // Completed.
        return
    }
    // flowOn(IO) moves only the result mapping onto IO. catch sits above onStart, so a failure emitting
    // Loading is not absorbed.
    merchantsResultFlow(source)
        .flowOn(Dispatchers.IO)
        .catch { e -> MerchantInfoErrorHandler(viewModel)(this, e) }
        .onStart { viewModel.resultState.emit(UiState.Loading(true)) }
        .onCompletion { cause ->
            // Prints the stack trace and logs the cause on failure, "null" otherwise
            val logText = cause.also { it?.printStackTrace() }
            Logger.log("cause", logText.toString())
            // Cancellation also gives a non-null cause, so Completed(true) covers cancelled runs
            // as well as failed ones.
            val isError = cause != null
            viewModel.resultState.emit(UiState.Completed(isError))
        }
        .collectLatest { info ->
            settleVM.merchantInfoFlow.emit(info)
        }
}
