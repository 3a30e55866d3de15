/*
 * Loads subject details from a flow of API results and reports progress through the model's
 * resultState. It emits Loading before collection and Completed afterwards, turns errors into
 * Error states, and publishes each payload to vm.subjectPage. The connectivity check runs first
 * and can end the call before the flow is touched.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper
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

suspend fun CoroutineScope.loadSubjectDetails(
    model: BaseViewModel,
    flow: Flow<ApiResult<SubjectEntity>>,
    vm: PlayerVM
) {
    // When offline, the flow is never collected, so no Loading or Completed state is emitted, only
    // one Error. The message gets a colon and a number from 1 to 1000 appended, so it reads like
    // "msg:42".
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        model.apply {
            resultState
                .emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (1 + Random.nextInt(1000))))
        }
        return
    }
    // Unwrap API results; server-side errors are rethrown as exceptions
    flow.map {
        when (it) {
            is ApiResult.Success -> it.payload
            is ApiResult.Error -> throw ServerException(it.code, it.message)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch { cause: Throwable ->
            cause.printStackTrace()
            // This receives both ServerException thrown by the map above and any other upstream
            // failure. The catch does not rethrow.
            val responseThrowable = ThrowableMapper.toResponseThrowable(cause)
            Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
            // A code of 401 is only logged and produces no Error state.
            if (responseThrowable.code != 401) {
                model.apply {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }
        }
        .onStart {
            model.apply {
                resultState.emit(UiState.Loading(true))
            }
        }
        .onCompletion { cause: Throwable? ->
            val printed = cause?.also { it.printStackTrace() }
            Logger.log("cause", "$printed")
            model.apply {
                // Because catch sits upstream, its handled failures reach here as null. A non-null
                // cause comes only from collectLatest failing or from cancellation.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }
        }
        .collectLatest {
            // collectLatest cancels a still-running emit when a newer payload arrives. Each
            // payload becomes a one-item page with 1 as its second argument.
            vm.subjectPage.emit(PageEntity(listOf(it), 1))
        }
}
