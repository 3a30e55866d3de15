/*
 * Runs an after-sale submission flow for a view model: when offline it emits an error state and
 * stops; otherwise it runs the flow on the IO dispatcher with start, completion, error and collect
 * hooks.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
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

internal suspend fun <T> BaseViewModel.submitAfterSaleInfoBlock(
    flow: Flow<T>, vm: GoodsAfterSaleVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val codeAndMsg =
            ErrorMapping.toResponseThrowable(UnknownHostException())
        resultState.emit(
            UiState.Error(
                codeAndMsg.code, "${codeAndMsg.errMsg}:" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // flowOn affects only the upstream flow; the hooks run in the collector's context, and catch
    // handles upstream and hook failures, not collector ones.
    submitFlowOnBlock(flow)
        .flowOn(Dispatchers.IO)
        .onStart { submitOnStartBlock() }
        .onCompletion { submitOnCompletionBlock() }
        .catch {
            submitCatchBlock()
        }.collect(submitCollectBlock(vm = vm))
}
