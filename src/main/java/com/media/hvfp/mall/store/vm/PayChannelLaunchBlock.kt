/*
 * Loads payment channels for the order view model, checking connectivity before making any
 * request. When a connection exists, the API flow is unwrapped by PayChannelFlow and run on the IO
 * dispatcher, with start, error and completion handlers reporting to the shared model's
 * resultState. Each list that is collected is emitted into payChannels.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class PayChannelLaunchBlock(
    private val model: BaseViewModel, private val flow: Flow<ApiResult<List<String>>>,
    private val vm: OrderDetailsVM,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        // When offline, no request is made, and an UnknownHostException is mapped to an error
        // state instead; the number appended to the message is random per call, from 1 to 1000.
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = UnknownHostException()
            val responseThrowable = ThrowableMapper.toResponseThrowable(throwable)
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (Random.Default.nextInt(1000) + 1)
                )
            )
            return
        }
        // flowOn moves only the upstream PayChannelFlow to IO, and catch sees only upstream
        // errors, not those thrown inside the collect block below.
        val flowConsumer =
            PayChannelFlow(flow).flowOn(Dispatchers.IO).catch { OrderDetailsVMGetPayChannelError(model).handle(it) }
                .onStart { OrderDetailsVMGetPayChannelStart(model).handle() }.onCompletion { OrderDetailsVMGetPayChannelCompletion(model).handle(it) }

        flowConsumer.collect { vm.payChannels.emit(it) }
    }
}
