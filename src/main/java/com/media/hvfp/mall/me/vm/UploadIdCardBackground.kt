/*
 * Uploads the back of an ID card and reports progress through model.resultState. When offline it
 * emits one error and stops. Otherwise it unwraps each ApiResult on the IO dispatcher, turning
 * failures into ServerException, and emits Loading before anything else. It maps errors through
 * catch and emits Completed at the end. Each payload reaches vm.idCardBackResultFlow wrapped in
 * UploadHeaderResultEntity.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.UserInfoVM

import com.media.hvfp.mall.entity.UploadHeaderResultEntity
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import app.error.ThrowableMapper as ErrorMapping
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import kotlin.random.Random

internal suspend fun uploadIdCardBackground(
    model: BaseViewModel,
    flow: Flow<ApiResult<String>>,
    vm: UserInfoVM,
) {
    if (!NetworkStateMonitor.isConnected()) {
        ErrorMapping.toResponseThrowable(UnknownHostException()).let {
            // Random.nextInt(1000) gives 0 to 999, so the message ends with a suffix from ":1" to
            // ":1000".
            model.resultState.emit(UiState.Error(it.code, it.errMsg + ":" + (Random.nextInt(1000) + 1)))
        }
        return
    }
    flow
        .map { result ->
            when (result) {
                is ApiResult.Success -> result.payload
                is ApiResult.Error -> throw ServerException(result.code, result.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            // catch only sees failures upstream of it, such as the ServerException thrown in map;
            // errors raised in collect are not handled here.
            val error = ErrorMapping.toResponseThrowable(e)
            Logger.e("exception", error.code.toString() + "---" + error.errMsg)
            // A 401 is logged but emits no error state.
            if (error.code != 401) {
                model.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
        }
        .onStart {
            model.resultState.emit(UiState.Loading(true))
        }
        .onCompletion { cause ->
            // Logs the cause's stack trace if there is one, else "null"
            Logger.e("cause", cause?.stackTraceToString().toString())
            // Because catch sits upstream and swallows mapped errors, a handled failure still
            // completes normally with a null cause. Only an exception from a later operator or a
            // cancellation gives Completed(true).
            if (cause != null) {
                model.resultState.emit(UiState.Completed(true))
            } else {
                model.resultState.emit(UiState.Completed(false))
            }
        }
        .collect {
            // flowOn only shifts upstream work, so this emit runs on the caller's dispatcher.
            vm.idCardBackResultFlow.emit(UploadHeaderResultEntity(it))
        }
}
