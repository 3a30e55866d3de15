/*
 * Runs one product-review request. Without a network connection it only emits an error state.
 * Otherwise it collects the upstream flow through GoodsOrderCommentFlow on the IO dispatcher.
 * Start, error and completion handlers report to model.resultState, and each result goes to the
 * view model's productReview flow.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class GoodsOrderCommentLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<Any?>,
    private val vm: OrderDetailsVM
) {

    suspend operator fun invoke() {
        // Without a connection, report the mapped UnknownHostException instead of requesting
        if (!NetworkStateMonitor.isConnected()) {
            val t = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is a number from 1 to 1000, because nextInt(1000) returns 0 to 999 and
            // one is added. A draw of 0 gives ":1".
            model.resultState.emit(
                UiState.Error(
                    code = t.code,
                    msg = t.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // Returning here skips the pipeline, so no Loading or Completed state is emitted.
            return
        }

        // flowOn only moves the upstream flow to IO. catch handles failures from the operators
        // above it, not from the collector passed to collectLatest.
        val pipeline = GoodsOrderCommentFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { e -> GoodsOrderCommentErrorHandler(model)(this, e) }
            .onStart { GoodsOrderCommentStartHandler(model)(this) }
            .onCompletion { e -> GoodsOrderCommentEndHandler(model)(this, e) }

        // collectLatest cancels the handling of a previous value when a new one arrives.
        pipeline.collectLatest(
            GoodsOrderCommentCollector(vm)::emit
        )
    }
}
