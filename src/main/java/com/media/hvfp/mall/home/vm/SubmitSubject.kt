/*
 * Runs a submission flow and reports its lifecycle to model.resultState. When offline, it emits
 * one Error and returns; otherwise it emits Loading, unwraps each ApiResult on the IO dispatcher,
 * maps failures to Error states and finally emits Completed. Each successful payload is discarded
 * and only stamps vm.timeFlow with the current time.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import org.almenex.hvfp.base.net.exception.ServerException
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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

suspend fun CoroutineScope.submitSubject(
        model: BaseViewModel,
        subject: Flow<ApiResult<Int>>,
        vm: MainVM
    ) {
        if (!NetworkStateMonitor.isConnected()) {
            val error =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 yields 1 to 1000, so the message ends like ":417" and
            // repeated offline attempts give differing messages.
            val errorMessage: String = error.errMsg + ":${Random.nextInt(1000) + 1}"
            model.resultState.emit(UiState.Error(error.code, errorMessage))
            return
        }

        subject.map {
            when (it) {
                is ApiResult.Success -> {
                    it.payload
                }

                is ApiResult.Error -> {
                    // Throwing routes server errors into the same catch path as transport
                    // failures.
                    throw ServerException(it.code, it.message)
                }
            }
        }.flowOn(Dispatchers.IO).catch {
            it.printStackTrace()
            val error: ResponseThrowable = ErrorMapping.toResponseThrowable(it)
            Logger.log("exception", "${error.code}---${error.errMsg}")
            // 401 responses are not reported as an error state
            if (error.code != 401) {
                model.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
        }.onStart {
            model.resultState.emit(UiState.Loading(true))
        }.onCompletion {
            val e = it?.apply { printStackTrace() }
            Logger.log("cause", "${e.toString()}")
            // Because catch sits upstream and swallows mapped errors, the cause here is non-null
            // only for cancellation or collector failures.
            model.resultState.emit(UiState.Completed(it != null))
        }.collectLatest {
            vm.timeFlow.emit(System.currentTimeMillis())
        }

    }
