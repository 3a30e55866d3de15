/*
 * Loads a page of product reviews into vm.goodsCommentPage and reports loading, error and
 * completion states through the shared model's resultState. run first checks connectivity: when
 * offline it emits an error and returns without collecting the flow. When online, it unwraps each
 * ApiResult, throws ServerException on errors, and converts failures into UiState.Error.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class GoodsCommentLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<ProductDetailsReviewEntity>>>,
    private val vm: GoodsReviewVM
) {
    suspend fun run() {
        if (!NetworkStateMonitor.isConnected()) {
            val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
            val code = error.code
            // Random.nextInt(1000) gives 0..999, so the message ends with a colon and a number
            // from 1 to 1000, e.g. "msg:37".
            val msg = "${error.errMsg}:${Random.nextInt(1000) + 1}"
            model.resultState.emit(UiState.Error(code, msg))
            return
        }
        // flowOn(Dispatchers.IO) moves only the upstream and map to IO; catch, onStart,
        // onCompletion and collectLatest run in the caller's context.
        flow
            .map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ServerException(
                        result.code,
                        result.message
                    )
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(e)
                Logger.d("exception", "${error.code}---${error.errMsg}")
                if (error.code != 401) model.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
            .onStart { model.resultState.emit(UiState.Loading(true)) }
            .onCompletion { throwable ->
                // Logs the stack trace when the flow ended with an error, "null" otherwise
                Logger.d("cause", throwable?.stackTraceToString().toString())
                // catch sits upstream, so a failed request arrives here with a null cause and
                // emits Completed(false); only a downstream failure or cancellation gives
                // Completed(true).
                if (throwable != null) model.resultState.emit(UiState.Completed(true))
                else model.resultState.emit(UiState.Completed(false))
            }
            .collectLatest { vm.goodsCommentPage.emit(it) }
    }
}
