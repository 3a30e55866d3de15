/*
 * Loads a product's reviews into CommentVM.reviewInfoFlow and reports loading, error and finish
 * states through the BaseViewModel's resultState. When the device is offline, it sends an error
 * and never collects the flow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.CommentVM
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class GoodsCommentInfoLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<ProductDetailsReviewEntity>>,
    private val vm: CommentVM,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Offline: report a network error instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            // The code and message come from mapping an UnknownHostException, with a random number
            // from 1 to 1000 appended, e.g. "msg:437".
            val e = UnknownHostException()
            val responseThrowable = ThrowableMapper.toResponseThrowable(e)
            model.resultState.emit(UiState.Error(
                responseThrowable.code, msg = "${responseThrowable.errMsg}:${Random.nextInt(1000)+1}"))
            // Returning here also skips the onStart and onCompletion hooks, so no loading or
            // finish state is sent.
            return
        }
        // flowOn only affects the steps above it, so the source runs on IO while the hooks and
        // collect run in the caller's context.
        UnwrapApiResultFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch {
                handlePageFlowError(model, it)
            }
            .onStart {
                startSpuListLoading(model)
            }
            .onCompletion {
                finishSpuListLoading(model, it)
            }
            .collect { vm.reviewInfoFlow.emit(it) }
    }
}
