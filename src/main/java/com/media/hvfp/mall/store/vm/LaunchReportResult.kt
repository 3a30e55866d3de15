/*
 * Runs a report request flow and passes each mapped value to StoreHomeVM.reportResult, but only
 * when the network is connected; otherwise it emits an error state and returns without collecting.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun <T> BaseViewModel.launchReportResult(flow: Flow<T?>, mVm: StoreHomeVM) {
    // Offline: publish a network error with a random suffix instead of running the request
    if (!NetworkStateMonitor.isConnected()) {
        val error = ErrorMapping.toResponseThrowable(UnknownHostException())
        // nextInt(1000) gives 0 to 999, so the appended number ranges from 1 to 1000.
        getResultState().emit(UiState.Error(error.code,error.errMsg+":"+(Random.nextInt(1000) + 1)))
        return
    }
    // flowOn moves only the upstream map onto IO. catch sees only upstream exceptions, not those
    // thrown by reportResult, and collectLatest cancels an unfinished reportResult when a newer
    // value arrives.
    flow
        .map { emitSource(it) }
        .flowOn(Dispatchers.IO)
        .onStart { notifyEx() }
        .catch { excMap(it) }
        .onCompletion { notifyExit() }
        .collectLatest { mVm.reportResult(it) }
}
