/*
 * Turns a review-detail flow into UiState events on resultState. Offline, it emits one Error and
 * never collects the flow. Online, it runs the upstream on Dispatchers.IO, emits Loading first,
 * maps failures to Error and ends with Completed; collected items are discarded.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

private suspend fun BaseViewModel.singleGoodsCommentBlock(flow: Flow<ProductDetailsReviewEntity>) {
    if (!NetworkStateMonitor.isConnected()) {
        // Offline uses the same mapped code and message as an UnknownHostException, with a suffix
        // from 1 to 1000.
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        resultState.emit(
            UiState.Error(
                code = responseThrowable.code,
                msg = "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
    } else {
        val responseModelFlow =
            flow
                //flowOn操作符：线程调度器就会生效于它之前的操作，就与它之后的线程调度器没有任何关系
                .flowOn(Dispatchers.IO)
                .catch { e ->
                e.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // A 401 is logged but emits no Error; catch still swallows it.
                if (responseThrowable.code != 401)
                {
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }.onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    // Because catch sits upstream and swallows errors, cause is non-null only on
                    // cancellation or an exception thrown inside catch, so handled failures end
                    // with Completed(false).
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
        //collect只能拿到正常的元素，如果上游发生错误，就不会触发collect,从而不会更新Loading
        responseModelFlow.collectLatest { item ->
        }
    }
}
