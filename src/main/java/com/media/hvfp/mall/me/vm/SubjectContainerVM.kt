/*
 * Turns a caller-supplied flow of ApiResult pages into UI state events for two kinds of anthology
 * category lists. Each method first checks connectivity, then unwraps results, sends server errors
 * and thrown failures through one catch, and brackets the request with Loading and Completed
 * emissions on resultState. Unwrapped pages go to a separate page stream for each method, while
 * both methods share resultState for their state events.
 */
package com.media.hvfp.mall.me.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.PageEntity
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
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class SubjectContainerVM : BaseViewModel() {

    /**
     * The flow is collected only when the device reports a connection. When offline, no Loading or
     * Completed state is emitted, just one Error built from UnknownHostException.
     */
    fun getCollectionAnthologyCategory(flow:Flow<ApiResult<PageEntity<CollectionAnthologyCategoryEntity>>>) {
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()){
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000)+1 appends a suffix from 1 to 1000, for example ":417", so
                // the message text differs between offline attempts.
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg +
                                ":${Random.nextInt(1000)+1}"
                    )
                )
                return@launch
            }

            flow
                .map {
                    // Error results are turned into ServerException so they reach the same catch
                    // as network and parsing failures, and Success passes only its payload
                    // downstream.
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> {
                            throw ServerException(it.code, it.message)
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    // catch sits after flowOn, so it handles failures from the upstream that runs
                    // on Dispatchers.IO, and it runs back in the context of the coroutine that
                    // launched the request.
                    it.printStackTrace()
                    // 请求异常时的处理方法
                    val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                    Logger.log(
                        "exception",
                        responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                    )
                    // A mapped code of 401 is logged but produces no Error state, while every
                    // other code produces one.
                    if (responseThrowable.code != 401) {
                        resultState.emit(
                            UiState.Error(
                                responseThrowable.code,
                                responseThrowable.errMsg
                            )
                        )
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion {
                    // 请求完成后，调用此方法
                    Logger.log("cause", it?.stackTraceToString().toString())

                    // catch is upstream of this step, so an error it already handled arrives here
                    // as a null cause and yields Completed(false). A non-null cause comes from
                    // cancellation or from a failure below catch, and yields Completed(true).
                    if (it != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest {
                    // collectLatest cancels an emit that has not finished when a newer page
                    // arrives, so only the latest page is guaranteed to be delivered.
                    collectionAnthologyCategoryPages.emit(it)
                }
        }
    }

    /**
     * Runs the same pipeline as getCollectionAnthologyCategory, including the offline suffix and
     * the 401 rule, but sends its pages to anthologyCategoryPages.
     */
    fun getMyAnthologyCategory(flow:Flow<ApiResult<PageEntity<AnthologyCategoryEntity>>>) {
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()){
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        responseThrowable.errMsg +
                                ":${Random.nextInt(1000)+1}"
                    )
                )
                return@launch
            }

            flow
                .map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> {
                            throw ServerException(it.code, it.message)
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    // 请求异常时的处理方法
                    val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                    Logger.log(
                        "exception",
                        responseThrowable.code.toString() + "---" + responseThrowable.errMsg
                    )
                    if (responseThrowable.code != 401) {
                        resultState.emit(
                            UiState.Error(
                                responseThrowable.code,
                                responseThrowable.errMsg
                            )
                        )
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion {
                    // 请求完成后，调用此方法
                    Logger.log("cause", it?.stackTraceToString().toString())

                    // As in the other method, true marks a cancelled or downstream-failed run and
                    // false marks a normal end, including errors handled by catch.
                    if (it != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest {
                    anthologyCategoryPages.emit(it)
                }
        }
    }
}
