/*
 * Drives a dictionary request flow for PlayerVM when the network is connected, turning its stages
 * into loading, error, completion and data states. The upstream mapping runs on Dispatchers.IO,
 * while catch, onStart, onCompletion and collect run in the caller's context. With no connection
 * the flow is never collected and an Error state is emitted at once.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun PlayerVM.reportFlow(flow: Flow<ApiResult<List<DictEntity>>>) {
    if (NetworkStateMonitor.isConnected()) {
        // Unwraps each result, failing the flow on a server error.
        flow.map {
            when (it) {
                is ApiResult.Success -> it.payload
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                // Catch sits before onCompletion and does not rethrow, so an upstream failure
                // reaches reportCompletion as a null cause.
                reportError(it)
            }.onStart {
                reportLoading()
            }.onCompletion {
                reportCompletion(it)
            }.collect {
                collectDicts(it)
            }
    } else {
        // The message gets a random suffix from 1 to 1000, since nextInt(1000) yields 0 to 999;
        // e.g. 36 becomes ":37".
        ThrowableMapper.toResponseThrowable(UnknownHostException())
            .also { resultState.emit(UiState.Error(it.code, it.errMsg + ":${Random.Default.nextInt(1000) + 1}")) }
    }
}
