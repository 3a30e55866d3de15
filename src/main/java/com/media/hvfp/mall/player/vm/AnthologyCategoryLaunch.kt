/*
 * Runs one anthology category load. When the device is offline it emits an error state and returns
 * without touching the flow. Otherwise it collects the given Boolean flow through a fixed chain:
 * upstream work on the IO dispatcher, a failure handler, a loading signal, a completion signal,
 * and a sink into the category state.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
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

class AnthologyCategoryLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<Boolean>,
    private val vm: VideoSubjectVM
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Offline: report a host error whose message carries a random suffix
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ErrorMapping.toResponseThrowable(
                UnknownHostException()
            )
            // Random.nextInt(1000) gives 0 to 999, so the suffix runs from 1 to 1000; a draw of 0
            // appends ":1".
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (1 + Random.nextInt(1000))
                )
            )
            return
        }

        // Operator order matters here. catch sees only upstream failures, so onCompletion, placed
        // after it, gets a null cause once catch has handled one. It gets a non-null cause only
        // for downstream failures or cancellation.
        AnthologyCategoryUpstream(flow)
            .flowOn(Dispatchers.IO)
            .catch(AnthologyCategoryError(model)::invoke)
            .onStart(AnthologyCategoryStart(model)::invoke)
            .onCompletion(AnthologyCategoryCompletion(model)::invoke)
            .collect(AnthologyCategoryEmit(vm)::invoke)
    }
}
