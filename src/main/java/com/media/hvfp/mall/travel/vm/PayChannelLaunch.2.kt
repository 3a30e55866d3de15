/*
 * Runs one list-of-strings request for the view model. When offline it emits an error state and
 * stops. Otherwise it wraps the result flow in PayChannelFlow, moves upstream work to the IO
 * dispatcher, and adds error, loading-start and completion handlers that all write to the
 * BaseViewModel's resultState. Collected values go to PayChannelStore with the TravelOrdersfgVM.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.TravelOrdersfgVM
import app.error.ThrowableMapper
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

class PayChannelLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<List<String>>>,
    private val vm: TravelOrdersfgVM,
) {
    suspend fun run() {
        // Offline: report a network error without starting the request
        if (!NetworkStateMonitor.isConnected()) {
            val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a random suffix from 1 to 1000, for example errMsg followed by
            // ":437", so repeated offline errors usually carry different text.
            model.resultState.emit(
                UiState.Error(
                    exception.code,
                    "" + exception.errMsg + ":" + (Random.nextInt(1000) + 1),
                )
            )
            return
        }

        // catch is upstream of onStart and onCompletion, so it sees only failures from the request
        // and IO work. collectLatest cancels an unfinished store when a newer value arrives.
        PayChannelFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { PayChannelError(model).handle(it) }
            .onStart { PayChannelLoadingStart(model).start() }
            .onCompletion { PayChannelCompletion(model).complete(it) }
            .collectLatest { PayChannelStore(vm).store(it) }
    }
}
