/*
 * Runs a block-user flow for a view model and reports the outcome through its resultState. When
 * offline it emits an error and stops; otherwise the source flow runs on the IO dispatcher, passes
 * through blockUserStep2 and blockUserStep3, and ends with a Completed state.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class PersonVM {

    /**
     * Holds the time in milliseconds of the latest collected value, and stays 0 until the first
     * one arrives.
     */
    val blockTimeFlow = MutableStateFlow<Long>(0)

    private suspend fun CoroutineScope.takeBlockUserLaunch(viewModel: BaseViewModel, flow: Flow<Int>) {
        if (!NetworkStateMonitor.isConnected()) {
            val apiException = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The message gets ":" plus a random number from 1 to 1000, so "msg" becomes, for
            // example, "msg:42".
            viewModel.resultState.emit(UiState.Error(apiException.code, apiException.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // Suspends until the flow finishes, because collect only returns after onCompletion has
        // run.
        flow
            .flowOn(Dispatchers.IO)
            .blockUserStep2(viewModel)
            .blockUserStep3(viewModel)
            .onCompletion { cause ->
                // Prints the stack trace and logs the cause when the flow failed, "null" when it
                // completed normally
                Logger.log("cause", cause?.apply {
                    printStackTrace()
                }.toString())
                // Completed(true) marks a failed flow and Completed(false) marks normal
                // completion.
                if (cause != null) {
                    viewModel.resultState.emit(UiState.Completed(true))
                } else viewModel.resultState.emit(UiState.Completed(false))
            }.collect {
                blockTimeFlow.emit(System.currentTimeMillis())
            }
    }

}
