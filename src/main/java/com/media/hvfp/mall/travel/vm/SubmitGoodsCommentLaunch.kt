/*
 * Collects the receiver comment-submission flow only when the network is connected, and otherwise
 * emits an error state. Online, the source runs on IO and loading is signalled first. Upstream
 * errors reach the error handler, the finish handler runs last, and collectLatest passes each
 * value on.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.CommentVM
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 联网，则启动 Flow。
 *
 * 无网，设置错误状态(resultState)。
 */
suspend fun Flow<ApiResult<Boolean>>.submitGoodsCommentLaunch(model: BaseViewModel, vm: CommentVM) = if (NetworkStateMonitor.isConnected()) {
    SubmitGoodsCommentSource(this).flowOn(Dispatchers.IO).catch {
        SubmitGoodsCommentError(model)(this, it)
    }.onStart {
        SubmitGoodsCommentLoading(model)(this)
    }.onCompletion {
        SubmitGoodsCommentFinish(model)(this, it)
    }.collectLatest {
        SubmitGoodsCommentTime(vm)(it)
    }
} else {
    val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
    // The message gets a suffix from 1 to 1000, since nextInt(1000) yields 0 to 999.
    model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
}
