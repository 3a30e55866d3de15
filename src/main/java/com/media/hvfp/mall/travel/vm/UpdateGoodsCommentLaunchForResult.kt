/*
 * Sends the comment-update request. When the network monitor reports no connection, it emits an
 * error state on viewModel.resultState and never runs the flow. Otherwise it collects the wrapped
 * flow, with helper callbacks handling start, completion, errors and each result.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.CommentVM
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/** updateGoodsComment 中的 launchForResult 逻辑：无网络时发出错误状态，否则收集请求流 */
class UpdateGoodsCommentLaunchForResult(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: CommentVM
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // An UnknownHostException is mapped so the offline case gets an error code and message
            // from ErrorMapping.
            val loadError = ErrorMapping.toResponseThrowable(UnknownHostException())
            val builder = StringBuilder()
            // A colon and a random number from 1 to 1000 are appended, giving for example
            // "msg:417".
            builder.append(loadError.errMsg)
                .append(":")
                .append(Random.nextInt(1000) + 1)
            viewModel.resultState.emit(UiState.Error(loadError.code, builder.toString()))
        } else {
            // flowOn moves only the upstream request to IO, while onStart, onCompletion, catch and
            // collect run in the caller's context.
            UpdateGoodsCommentFlow(flow).flowOn(Dispatchers.IO).onStart {
                updateGoodsCommentOnStart(viewModel)
            }.onCompletion {
                updateGoodsCommentOnCompletion(it, viewModel)
            }.catch {
                it.updateGoodsCommentOnError(viewModel)
            }.collect {
                updateGoodsCommentStatus(it, vm)
            }
        }
    }
}
