/*
 * Loads a head list through a flow and publishes the request's progress on the view model's
 * resultState while passing each list on to detailsVM.headlistFlow. The upstream runs on the IO
 * dispatcher, Loading is emitted before collection starts, and Completed is emitted when the flow
 * ends.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun CoroutineScope.fetchHeadlist(viewModel: BaseViewModel, headlistFlow: Flow<List<GetheadlistEntity>>, detailsVM: GroupBuyingGoodsDetailsVM) {
    // Offline: report an unknown-host error with a random numeric suffix and stop
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix ranges from 1 to 1000, because nextInt(1000) yields 0 to 999; a draw of 0
        // gives ":1".
        viewModel.resultState.emit(UiState.Error(responseThrowable.code, "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"))
        // Returning here means no flow is built and Loading is never emitted.
        return
    }
    val onCompletion = this.headlistSource(headlistFlow)
        .flowOn(Dispatchers.IO)
        .onEach(this.headlistOnEach(viewModel))
        .onStart(action = {
            viewModel.resultState.emit(UiState.Loading(true))
        })
        .onCompletion(action = {cause->
            // Logs the stack trace of the cause, or "null"
            Logger.d("cause", "${cause?.stackTraceToString()}")
            if (cause !=null){
                // The cause is non-null when the flow failed or was cancelled, so true marks an
                // abnormal end.
                viewModel.resultState.emit(UiState.Completed(true))
            }else{
                viewModel.resultState.emit(UiState.Completed(false))
            }
        })
     // Collection suspends this call until the flow finishes, and each list is forwarded in order.
     onCompletion.collect { headlist ->
        detailsVM.headlistFlow.emit(headlist)
    }
}
