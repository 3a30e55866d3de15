package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import app.error2.ThrowableMapper as ErrorMapping
import logging.Logger2
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class TravelListVM : BaseViewModel() {

    fun getvaluebykeyFlowData(flow: Flow<String>) {
        viewModelScope.launch {
            // When offline, the flow is never collected, so neither Loading nor Completed is
            // emitted for this call.
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                // The suffix is 1 to 1000, e.g. "errMsg:742", so repeated offline errors carry
                // differing messages.
                resultState.emit(
                    UiState.Error(
                        errorCode = throwable.code,
                        errorMsg = throwable.errMsg + ":${Random.nextInt(1000) + 1}"
                    )
                )
                return@launch
            }
            // flowOn(IO) moves only the supplied flow upstream; the operators below run in
            // viewModelScope.
            flow
                .flowOn(Dispatchers.IO)
                .catch { cause: Throwable ->
                    val throwable = ErrorMapping.toResponseThrowable(cause)
                    resultState.emit(
                        UiState.Error(
                            errorCode = throwable.code,
                            errorMsg = throwable.errMsg
                        )
                    )
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause: Throwable? ->
                    // Logs the result of printStackTrace(): "kotlin.Unit" when there was a cause, "null" otherwise
                    Logger2.log("cause", message = "${cause?.printStackTrace()}")
                    // Upstream errors were already handled by catch, so cause here is non-null
                    // only for collector failures or cancellation.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest {
                    getValueByKey().emit(it)
                }
        }
    }

}
