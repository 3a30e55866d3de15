/*
 * Loads a page of subjects for a player screen and reports progress through the model's
 * resultState. It checks connectivity first, then unwraps each ApiResult on the IO dispatcher and
 * forwards every page to vm.subjectPage. Error results are turned into ServerException, so server
 * and transport failures share one catch path that maps them to an error state.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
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

suspend fun followVideo(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    vm: PlayerVM
) {
    // When offline, the source flow is never collected, and no Loading or Completed state is sent;
    // only an error carrying a random 1–1000 suffix is emitted.
    if (NetworkStateMonitor.isConnected().not()) {
        val exception = ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.resultState.emit(UiState.Error(exception.code, exception.errMsg + ":" + (Random.nextInt(1000)+1)))
        return
    }
    flow.map { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> apiResult.payload
                is ApiResult.Error -> throw ServerException(apiResult.code, apiResult.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val exception = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception",exception.code.toString()+"---"+exception.errMsg)
            // A 401 emits no error state, but the exception is still absorbed, so the flow
            // completes normally.
            if (exception.code == 401) {
                return@catch
            }
            model.resultState.emit(UiState.Error(exception.code, exception.errMsg))
        }
        .onStart {
            // Placed after flowOn, this runs in the collector's context before the first upstream
            // element.
            model.resultState.emit(UiState.Loading(true))
        }
        .onCompletion { cause ->
            Logger.log("cause",cause?.stackTraceToString().toString())
            // Because catch sits upstream, handled errors arrive here as normal completion, so
            // Completed(false) is sent; true appears only on cancellation or a failure thrown
            // while collecting downstream.
            cause?.let {
                model.resultState.emit(UiState.Completed(true))
            } ?: model.resultState.emit(UiState.Completed(false))
        }
        .collectLatest {
            // collectLatest cancels an unfinished emit when a newer page arrives.
            vm.subjectPage.emit(it)
        }
}
