/*
 * Loads an order's express track list into OrderDetailsVM, or puts an error state on the base view
 * model when there is no network. When online, it wraps the upstream flow and runs it on the IO
 * dispatcher. The flow then passes through error, start and completion handlers before each list
 * is emitted to the view model.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import app.error.ThrowableMapper as ErrorMapping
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
import java.net.UnknownHostException
import kotlin.random.Random

class ExpressTrackListLoader(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<List<OrderExpressInfoEntity>>>,
    private val vm: OrderDetailsVM
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline: report an unknown-host error with a random suffix
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1))
            )
        } else {
            GetExpressTrackListFlow(flow)
                .flowOn(Dispatchers.IO)
                .catch(GetExpressTrackListErrorHandler(model)::invoke)
                .onStart(GetExpressTrackListStartHandler(model)::invoke)
                .onCompletion(GetExpressTrackListCompletionHandler(model)::invoke)
                .collectLatest {
                    // collectLatest cancels this block for a list still being emitted when a newer
                    // one arrives.
                    vm.expressTrackList.emit(it)
                }
        }
    }
}
