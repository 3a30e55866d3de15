/*
 * Loads product review pages from a flow of API results, reporting loading, errors and completion
 * on resultState and pushing each page into the GoodsDetailsVM's goodsComments; the connectivity
 * check comes first.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

suspend fun BaseViewModel.loadGoodsComments(
    flow: Flow<ApiResult<PageEntity<ProductDetailsReviewEntity>>>,
    vm: GoodsDetailsVM
) {
    // Offline calls emit a mapped UnknownHostException error and return before onStart, so no
    // loading or Completed state follows.
    if (!NetworkStateMonitor.isConnected()) {
        val e = UnknownHostException()
        val responseThrowable = ErrorMapping.toResponseThrowable(e)
        // The message gets a random suffix from 1 to 1000, e.g. "msg:437".
        resultState.emit(
            UiState.Error(
                responseThrowable.code,
                "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    GoodsCommentFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { e: Throwable ->
            goodsCommentErrorHandler(e)
        }
        .onStart {
            goodsCommentLoadingStart()
        }
        .onCompletion { cause ->
            Logger.log("cause", cause?.stackTraceToString().toString())
            // Because catch sits upstream, errors it handles leave cause null; cause is non-null
            // only for failures while emitting into goodsComments, or for cancellation.
            if (cause != null) {
                resultState.emit(UiState.Completed(true))
            } else {
                resultState.emit(UiState.Completed(false))
            }
        }
        .collect { entity ->
            vm.goodsComments.emit(entity)
        }
}
