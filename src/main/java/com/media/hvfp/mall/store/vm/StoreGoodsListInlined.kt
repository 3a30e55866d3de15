/*
 * When offline, emits a network error state and returns; otherwise collects flow on the IO
 * dispatcher and passes each ApiResult payload to the collector from vm.storeGoodsListEmit().
 * Loading, Error and Completed states go to model.resultState around that collection.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class StoreGoodsListInlined(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Any?>>,
    private val vm: StoreHomeVM
) {
    suspend fun run() {
        // Offline: report a network error instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            // The suffix is a number from 1 to 1000, e.g. "msg:37", so repeated offline errors
            // usually differ in text.
            val responseData = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    responseData.code,
                    responseData.errMsg + ":" + (1 + Random.nextInt(1000))
                )
            )
            return
        }

        // flowOn(Dispatchers.IO) moves only the source and map to IO; catch, onStart, onCompletion
        // and the collector run in the caller's context.
        flow
            .map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(
                        result.code,
                        result.message
                    )
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                // A ServerException thrown by map for an ApiResult.Error lands here; code 401 is
                // logged but emits no Error state.
                val th = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${th.code}---${th.errMsg}")
                if (th.code != 401) {
                    model.resultState.emit(UiState.Error(th.code, th.errMsg))
                }
            }
            .onStart {
                model.resultState.emit(UiState.Loading(true))
            }
            .onCompletion { e ->
                Logger.log("cause", e?.stackTraceToString().toString())
                // Since onCompletion follows catch, errors caught there reach it as null, giving
                // Completed(false); only collector failures or cancellation give Completed(true).
                model.resultState.emit(UiState.Completed(e != null))
            }
            .collect(vm.storeGoodsListEmit())
    }
}
