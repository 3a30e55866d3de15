/*
 * Submits a stamp record and reports its progress and outcome. With a connection, the ApiResult
 * flow is unwrapped on the IO dispatcher. Failures go to submitReportError, loading is signalled
 * at start, and a Completed state is emitted on model.resultState at the end. Each payload is
 * stored in vm.stampRecordState with both type codes and a timestamp. Without a connection the
 * flow is never collected, and a mapped UnknownHostException error is emitted instead.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.StampRecordEntity
import app.error.ThrowableMapper as ErrorMapping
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
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * 盖章的提交
 */
suspend fun CoroutineScope.stampRecordLaunch(
    model: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: VideoSubjectVM,
    localType: Int,
    businessType: Int
) {
    if (NetworkStateMonitor.isConnected()) {
        // Error results are thrown as ServerException so the catch stage below handles every
        // failure in one place.
        flow.map {
            when (it) {
                is ApiResult.Success -> it.payload
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch { submitReportError(model, it) }
            .onStart { submitReportLoading(model) }
            .onCompletion {
                // logs the stack trace on failure, "null" otherwise
                Logger.log("cause", it?.stackTraceToString().toString())
                if (it != null) {
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest {
                vm.stampRecordState.emit(
                    StampRecordEntity(
                        localType,
                        businessType,
                        it,
                        System.currentTimeMillis()
                    )
                )
            }
    } else {
        val exception = UnknownHostException()
        val throwable = ErrorMapping.toResponseThrowable(exception)
        // nextInt(1000) yields 0 to 999, so the suffix runs from 1 to 1000; for example errMsg "x"
        // may become "x:57".
        val err_msg =
            throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
        model.resultState.emit(UiState.Error(throwable.code, err_msg))
    }
}
