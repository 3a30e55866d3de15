/*
 * Loads the pay channel list and hands it to the order view model, reporting loading, errors and
 * completion through the base view model's result state. With no connection it emits an error at
 * once and never collects the flow. Otherwise the source runs on the IO dispatcher and each list
 * is emitted into vm.payChannelsFlow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.RuralTravelOrderVM
import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class PayChannelLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<List<String>>,
    private val vm: RuralTravelOrderVM
) {

    suspend operator fun invoke() {
        // Without a connection, report a network error instead of requesting
        if (!NetworkStateMonitor.isConnected()) {
            val error = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The suffix is Random.nextInt(1000) + 1, a value from 1 to 1000, so the message reads
            // like "text:457".
            model.resultState.emit(UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        // The catch only sees failures from upstream, the source flow. onCompletion gets that
        // cause or null. collectLatest cancels an unfinished emit when a newer list arrives.
        flow
            .flowOn(Dispatchers.IO)
            .catch { PayChannelCatch(model).handle(it) }
            .onStart { showPayChannelLoading(model) }
            .onCompletion { completePayChannel(model, it) }
            .collectLatest { payChannels ->
                vm.payChannelsFlow.emit(payChannels)
            }
    }

}
