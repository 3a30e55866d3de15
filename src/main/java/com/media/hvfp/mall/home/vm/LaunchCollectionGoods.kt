/*
 * Checks connectivity, then collects the request on the IO dispatcher, reporting loading, error
 * and completion through resultState and turning each emitted value into a CollectionRecordEntity
 * on goodsCollectionFlow.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.CollectionRecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

/**
 * Collects the collection request from [source], publishing loading, error and
 * completion states and the resulting collection record.
 */
internal suspend fun HomeVM.launchCollectionGoods(source: Flow<ApiResult<Int>>, status:Boolean, position: Int) =
    with(this) {
        // When offline, only an error state is emitted; no loading or completed state follows, and
        // the request flow is never built.
        if (!NetworkStateMonitor.isConnected()) {
            val throwable =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            // The message gets a numeric suffix from 1 to 1000, e.g. nextInt returning 41 appends
            // ":42".
            resultState.emit(
                UiState.Error(
                    code = throwable.code,
                    msg = throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return@with
        }
        // flowOn moves only the upstream request to IO; the catch, onStart, onCompletion and
        // collectLatest steps below run in the caller's context.
        GoodsCollectionFlow(source).flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                // Only upstream failures land here, and catching them ends the flow normally, so
                // onCompletion then sees a null cause and emits Completed(false).
                val exception = (ErrorMapping.toResponseThrowable(it))
                Logger.log("exception", "${exception.code}---${exception.errMsg}")
                // 401 is not reported as an error state
                if (exception.code != 401)
                    resultState.emit(
                        UiState.Error(
                            code = exception.code,
                            msg = exception.errMsg
                        )
                    )
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.log("cause", cause?.stackTraceToString().toString())
                resultState.emit(UiState.Completed(cause != null))
            }.collectLatest {
                // The emitted value itself is ignored; the record uses the caller's status and
                // position with the current time.
                goodsCollectionFlow.emit(
                    CollectionRecordEntity(
                        record = status,
                        time = System.currentTimeMillis(),
                        position = position
                    )
                )
            }
    }
