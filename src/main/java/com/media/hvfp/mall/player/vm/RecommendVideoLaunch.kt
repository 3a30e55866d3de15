/*
 * Runs a paged recommendation request, publishes its progress and outcome through the view model's
 * resultState, and forwards each page to PlayerVM.subjectPage. When offline it emits an error and
 * returns without collecting the flow. Otherwise results are unwrapped on the IO dispatcher and
 * failures become error states. Loading is emitted before collection starts and Completed after it
 * ends.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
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

suspend fun CoroutineScope.recommendVideoLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    vm: PlayerVM
) {
    // Offline: report a network error instead of running the request
    if (!NetworkStateMonitor.isConnected()) {
        // An UnknownHostException is mapped through ErrorMapping so the offline error has the same
        // code and message shape as a real lookup failure.
        val e = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix is 1 to 1000 (nextInt(1000) gives 0 to 999, plus one), so repeated offline
        // errors usually carry differing messages.
        model.resultState.emit(
            UiState.Error(
                e.code,
                "${e.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    flow
        .map { result ->
            // Unwrap the payload, or turn a failed result into an exception
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            // This catch sits downstream of map and flowOn, so it sees the ServerException thrown
            // above and upstream failures, but not exceptions thrown inside collectLatest.
            val exception = ErrorMapping.toResponseThrowable(e)
            Logger.log("exception", "${exception.code}---${exception.errMsg}")
            // A 401 is logged but produces no error state.
            if (exception.code != 401) {
                model.resultState.emit(
                    UiState.Error(
                        exception.code,
                        exception.errMsg
                    )
                )
            }
        }
        .onStart {
            model.resultState.emit(UiState.Loading(true))
        }
        .onCompletion { cause ->
            Logger.log("cause", "${cause?.stackTraceToString()}")
            // Errors handled by catch end the flow normally, so cause is null for them; it is
            // non-null only for collector failures or cancellation.
            model.resultState.emit(UiState.Completed(cause != null))
        }
        .collectLatest { data ->
            Logger.log("RecommendVideo", "endTIme:${System.currentTimeMillis()}")
            vm.subjectPage.emit(data)
        }
}
