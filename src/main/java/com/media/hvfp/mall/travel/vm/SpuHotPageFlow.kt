/*
 * Feeds paged Spu data into vm.spuHotPageFlow and reports progress on model.resultState: offline
 * it emits one Error and stops, otherwise Reload first, Error on upstream failure, then Success
 * when the stream ends.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import androidx.paging.PagingData
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend fun collectSpuHotPageFlow(
    model: BaseViewModel,
    flow: Flow<PagingData<Spu>>,
    vm: TravelHomeVM,
) {
        // Report a network error right away when there is no connection
        if (!NetworkStateMonitor.isConnected()) {
            val throwable: ResponseThrowable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // nextInt(1000) yields 0 to 999, so the message suffix runs 1 to 1000; a draw of 41
            // appends ":42".
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // The flow is never collected on this path, so no Reload or Success follows.
            return
        }

        flow.map { it }
            .flowOn(Dispatchers.IO)
            .onStart { model.resultState.emit(UiState.Reload) }
            .catch { e ->
                val error = ErrorMapping.toResponseThrowable(e)
                // Failures from the upstream IO work and from onStart land here; the stream then
                // ends normally.
                model.resultState.emit(UiState.Error(code = error.code, msg = error.errMsg))
            }
            .onCompletion { model.resultState.emit(UiState.Success) }
            .collectLatest { pagingData -> vm.spuHotPageFlow.update { pagingData } }
}
