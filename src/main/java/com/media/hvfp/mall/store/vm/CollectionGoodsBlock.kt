/*
 * Collects an ApiResult<Int> flow, unwrapping it on Dispatchers.IO, and reports Loading, Error and
 * Completed states on the model's resultState. For each successful value it emits to
 * vm.collectionRecordFlow a CollectionRecordEntity built from status, the current time and
 * position. When offline it emits an error and returns before touching the flow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class CollectionGoodsBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Int>>,
    private val vm: StoreVM,
    private val status: Boolean,
    private val position: Int
) {
    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            // Offline: report a network error, suffixed with a random number from 1 to 1000
            val ex = UnknownHostException()
            val responseThrowable = ThrowableMapper.toResponseThrowable(ex)
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            // Returning here means no Loading or Completed state is emitted in the offline case.
            return
        }
        flow
            // Unwrap the API result; a server error is rethrown as ServerException
            .map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                // Only exceptions from above, such as the ServerException thrown in map, reach
                // this block; once handled, the flow ends normally.
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
                // 401 is not reported as an error state
                if (responseThrowable.code != 401) {
                    model.resultState.emit(
                        UiState.Error(responseThrowable.code, responseThrowable.errMsg)
                    )
                }
            }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { e ->
                Logger.log("cause", e?.apply {
                    // apply returns e after printing its stack trace, so the logged text is the
                    // cause when one exists and "null" otherwise.
                    printStackTrace()
                }.toString())

                // Because catch sits upstream, a server error with code 500 yields Error(500, ...)
                // and then Completed(false) here; a non-null e comes only from the collector below
                // or from cancellation.
                if (e != null) {
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest {
                // One record is emitted per successful value, timestamped with
                // System.currentTimeMillis at the moment of emission.
                vm.collectionRecordFlow.emit(
                    CollectionRecordEntity(status, System.currentTimeMillis(), position)
                )
            }
    }
}
