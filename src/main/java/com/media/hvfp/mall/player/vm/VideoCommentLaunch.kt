/*
 * Loads one page of first-level video comments and reports progress through resultState. If there
 * is no network connection, it emits an error state and stops. Otherwise it converts the request
 * with videoOneLevelCommentFlow and runs it on the IO dispatcher. It emits Loading at start and an
 * error state for failures other than 401. It always emits a Completed state, and passes each page
 * to vm.oneLevelCommentPage.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.launchVideoComment(
    request: Flow<ApiResult<PageEntity<OneLevelCommentEntity>>>,
    vm: PlayerVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val err = ErrorMapping.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) yields 0..999, so the appended suffix falls in 1..1000.
        resultState.emit(UiState.Error(err.code, err.errMsg + ":" + (Random.nextInt(1000) + 1)))
        return
    }
    request.videoOneLevelCommentFlow()
        .flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val errMsg = ErrorMapping.toResponseThrowable(it)
            Logger.log("exception", "${errMsg.code}---${errMsg.errMsg}")
            //特殊code的处理
            when (errMsg.code) {
                // A 401 emits nothing here, and the exception is swallowed by catch.
                401 -> {
                    // 401 is not reported as an error state
                }

                else -> {
                  resultState.emit(UiState.Error(errMsg.code, errMsg.errMsg))
                }
            }
        }.onStart {
            resultState.emit(UiState.Loading(true))
        }.onCompletion { cause ->
            Logger.log("cause", cause?.stackTraceToString().toString())
            // Because catch sits upstream, exceptions it handles do not reach this point, so those
            // cases emit Completed(false). The cause is non-null only for failures downstream,
            // such as in collect, or for cancellation.
            if (cause != null) {
                resultState.emit(UiState.Completed(true))
            } else {
                resultState.emit(UiState.Completed(false))
            }
        }.collect {
            when (vm) {
                is PlayerVM -> {
                    vm.oneLevelCommentPage.emit(it)
                }
            }
        }
}
