/*
 * Runs one first-level comment request and drives the model's UI state around it. With no
 * connection it reports an error at once and never collects the flow. Otherwise it unwraps each
 * ApiResult on the IO dispatcher and emits Loading at start. Failures become Error states,
 * completion goes to handleVideoCommentError, and each page is passed to the VideoSubjectVM.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random

internal suspend fun launchVideoComment(
    model: BaseViewModel,
    flow: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>,
    vm: VideoSubjectVM,
) {

    // The error message gets a colon and a random number from 1 to 1000, so errMsg "x" becomes
    // something like "x:37".
    if(!NetworkStateMonitor.isConnected()){
        val e= ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.resultState.emit(UiState.Error(e.code, "${e.errMsg}:${Random.nextInt(1000) + 1}"))
        return
    }

    // Error results are thrown as ServerException here, so the catch below handles them the same
    // way as transport failures.
    flow.map { result ->
        when (result) {
            is ApiResult.Success -> result.payload
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            // Because catch sits upstream of onCompletion, failures handled here reach
            // onCompletion as a null cause.
            it.printStackTrace()
            val error = ThrowableMapper.toResponseThrowable(it)
            Logger.log("exception", "${error.code}---${error.errMsg}")
            // Code 401 is only logged and emits no Error state.
            if (error.code != 401)
                model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
        .onStart { model.resultState.emit(UiState.Loading(loading = true)) }
        .onCompletion { handleVideoCommentError(model, it) }
        .collect { vm.collectVideoComment(it) }
}
