/*
 * Loads the payment channel list for an app id and publishes it through payChannels, while the
 * inherited resultState flow reports loading, error and completion. getPayChannel checks
 * connectivity first, turns each repository result into its payload or a thrown ServerException on
 * the IO dispatcher, and forwards payloads to collectors.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.store.repo.MyOrderRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import kotlin.random.Random

@HiltViewModel
class MyOrderContainerVM @Inject constructor(
    private val repo: MyOrderRepo,
    val gson: Gson
) : BaseViewModel() {

    /**
     * With no replay, a list emitted while nothing is collecting is not delivered to later
     * collectors.
     */
    val payChannels = MutableSharedFlow<List<String>>()

    fun getPayChannel(appId: Int) {
        // The flow is only collected after the connectivity check passes.
        val source = repo.getPayChannel(appId)
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // Appends a number from 1 to 1000, so consecutive offline errors usually carry
                // different messages.
                resultState.emit(
                    UiState.Error(
                        throwable.code, throwable.errMsg +
                                ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }

            source.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(
                        it.code,
                        it.message
                    )
                }
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()

                val res = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", "${res.code}---${res.errMsg}")

                // A 401 is logged but never emitted as UiState.Error.
                if (res.code != 401) {
                    resultState.emit(UiState.Error(res.code, res.errMsg))
                }

            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                val printed = cause?.also {
                    cause.printStackTrace()
                }
                Logger.log("cause", "$printed")
                // Because catch sits upstream, a failure it handled still completes with a null
                // cause, giving Completed(false). A non-null cause comes only from onStart, the
                // collector or cancellation.
                if (cause == null) {
                    resultState.emit(UiState.Completed(false))
                } else {
                    resultState.emit(UiState.Completed(true))
                }
            }.collectLatest {
                payChannels.emit(it)
            }
        }
    }
}
