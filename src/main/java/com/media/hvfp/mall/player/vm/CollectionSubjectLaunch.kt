/*
 * Runs one Boolean request and reports it through the view model's resultState: it checks
 * connectivity first, maps the ApiResult stream to its payload on the IO dispatcher, then emits
 * Loading, an Error if one occurs, and Completed. Each payload is pushed with a timestamp into
 * vm.collectionRecordFlow().
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity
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

/**
 * As a suspend function of CoroutineScope, an instance can be passed where such a lambda is
 * expected; the scope argument is not used.
 */
class CollectionSubjectLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: VideoSubjectVM
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a connection, report a network error and skip the request
        if (!NetworkStateMonitor.isConnected()) {
            val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 yields 1 to 1000, so the message reads like errMsg:437.
            model.resultState.emit(UiState.Error(error.code, "${error.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        flow.map {
            when (it) {
                is ApiResult.Success -> it.payload
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                Logger.log("exception", "${error.code}---${error.errMsg}")
                // 401 is not reported as an error state
                if (error.code != 401)
                    model.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
            .onStart {
                model.resultState.emit(UiState.Loading(true))
            }
            .onCompletion {
                Logger.log("cause", it?.stackTraceToString().toString())
                // Errors handled by catch above do not reach here, so a non-null cause comes from
                // cancellation or the collectLatest block.
                if (it != null)
                    model.resultState.emit(UiState.Completed(true))
                else model.resultState.emit(UiState.Completed(false))
            }
            .collectLatest {
                // If a newer payload arrives, collectLatest cancels any unfinished emit for the
                // previous one.
                vm.collectionRecordFlow()
                    .emit(
                        CollectionRecordEntity(it, System.currentTimeMillis())
                    )
            }
    }
}
