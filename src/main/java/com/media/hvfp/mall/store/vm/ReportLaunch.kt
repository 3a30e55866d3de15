/*
 * Runs a dictionary request flow once, checking connectivity first and then wrapping the request
 * in loading, error, completion and result handlers. Results go to the store home view model, and
 * status goes to the base view model's result state.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.DictEntity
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

class ReportLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<List<DictEntity>>>,
    private val storeHomeVM: StoreHomeVM
) {

    suspend fun execute() {
        // Without a connection the request is skipped and a network error is reported instead
        if (!NetworkStateMonitor.isConnected()) {
            val error = ErrorMapping.toResponseThrowable(UnknownHostException())
            // A colon and a number from 1 to 1000 are added to the message; for example, nextInt
            // returning 41 gives the suffix ":42".
            viewModel.resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // flowOn moves only the stages above it onto IO. catch sees only failures from upstream,
        // while onCompletion also receives failures from collection. collectLatest cancels an
        // unfinished update when a newer value arrives.
        ReportFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { ReportErrorHandler(viewModel)(this, it) }
            .onStart { ReportLoadingStart(viewModel)(this) }
            .onCompletion { ReportCompletion(viewModel)(this, it) }
            .collectLatest { ReportDictUpdater(storeHomeVM)(it) }
    }
}
