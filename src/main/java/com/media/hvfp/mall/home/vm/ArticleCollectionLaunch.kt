/*
 * Starts an article collection request. When offline it emits an error state at once and never
 * touches the flow; otherwise it collects the flow on IO, reports loading, errors and completion,
 * and records each emitted value.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/** 文章收藏 · 触发请求 */
suspend fun articleCollectionLaunch(
    viewModel: BaseViewModel,
    flow: Flow<Boolean>,
    vm: HomeVM,
    status: Boolean, position: Int
) {
    if (!NetworkStateMonitor.isConnected()) {
        val err = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix ranges from 1 to 1000, since nextInt(1000) yields 0 to 999.
        viewModel.resultState.emit(UiState.Error(err.code, err.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    // catch sits upstream of onCompletion, so an error handled there ends normally and
    // Completed(false) follows the error state.
    flow
        .flowOn(Dispatchers.IO)
        .catch { articleCollectionCatch(viewModel, it) }
        .onStart { articleCollectionLoading(viewModel) }
        .onCompletion { articleCollectionComplete(viewModel, it) }
        .collect {
            // The emitted Boolean is ignored; status and position come from the caller.
            articleCollectionRecord(vm, status, position)
        }
}
