/*
 * Loads a page of sub-comments and delivers it, tagged with the parent position, to
 * subCommentState, while reporting progress on the base view model's resultState. When offline it
 * emits one Error and returns. Otherwise the flow built by subCommentSource runs on the IO
 * dispatcher. It emits Loading on start, mapped errors from catch, and Completed when it ends.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentPageEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 获取视频子评论数据，结果写入 subCommentState
 *
 */
class GetVideoSubCommentBlock(
    private val viewModel: BaseViewModel,
    private val flow: Flow<SubCommentPageEntity>,
    private val parentPosition: Int,
    private val vm: VideoSubjectVM
) {
    suspend operator fun CoroutineScope.invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // Being offline is mapped through a synthetic UnknownHostException. The message gets
            // ':' plus a number from 1 to 1000 appended, e.g. 'msg:417'.
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            viewModel.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }
        subCommentSource(flow).flowOn(Dispatchers.IO).catch {
            it.printStackTrace()
            val responseThrowable = ThrowableMapper.toResponseThrowable(it)
            LogUtil.log("exception", responseThrowable.code.toString() + "---" + responseThrowable.errMsg)
            // A 401 is only logged and produces no Error state.
            if (responseThrowable.code != 401) {
                viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }.onStart {
            viewModel.resultState.emit(UiState.Loading(true))
        }.onCompletion {
            it?.apply { printStackTrace() }.also { LogUtil.log("cause", it.toString()) }
            // catch sits upstream, so a non-null cause here can only come from cancellation or
            // from the collecting block. A null cause, logged as 'null', yields Completed(false).
            if (it != null) viewModel.resultState.emit(UiState.Completed(true))
            else viewModel.resultState.emit(UiState.Completed(false))
        }.collectLatest {
            // The position given to this block is written onto each page before it is emitted.
            it.parentPosition = parentPosition
            vm.subCommentState.emit(it)
        }
    }

}
