/*
 * Sends a comment reply through the given flow and reports its progress as UI states on
 * resultState. When offline it emits one error and returns without collecting the flow. Otherwise
 * it emits Loading, turns each success payload into a refresh event on vm, routes failures to
 * favoriteCommentError, and ends with Completed.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.RefreshGoodsCommentEvent
import app.error.ThrowableMapper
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
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

internal suspend fun BaseViewModel.commentReplayFlow(
    flow: Flow<ApiResult<Int>>,
    vm: GoodsReviewVM,
    position: Int,
    content: String,
    toUserId: Int,
    toUserNickname: String,
    toUserAvatar: String
) {
    // This check runs first, so when offline no Loading or Completed state is emitted.
    if (!NetworkStateMonitor.isConnected()) {
        val ex: ResponseThrowable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message gets a number from 1 to 1000 appended, as in "errMsg:417".
        resultState.emit(
            UiState.Error(
                ex.code,
                ex.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // Only the request and the map step run on the IO dispatcher; the later operators run in the
    // caller's context.
    flow
        .map {
            when (it) {
                is ApiResult.Success -> it.payload //请求成功再传递
                is ApiResult.Error -> throw ServerException(it.code, it.message) //抛出请求失败异常
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { favoriteCommentError(it) } //collect 过程中出现异常
        .onStart { resultState.emit(UiState.Loading(true)) } //开始 emit 值之前
        .onCompletion { cause ->
            Logger.log("cause", cause?.stackTraceToString().toString())
            // Because catch sits upstream, request and map errors end here with a null cause; a
            // non-null cause comes from the collector or from cancellation.
            if (cause != null) {
                resultState.emit(UiState.Completed(true))
            } else {
                resultState.emit(UiState.Completed(false))
            }
        } //流结束时，cause 不为空表示异常结束
        .collectLatest {
            // With collectLatest, a newer value cancels an emit that is still suspended here.
            vm.refreshCommentEvent.emit(
                RefreshGoodsCommentEvent(
                    position,
                    content,
                    System.currentTimeMillis(),
                    toUserId = toUserId,
                    toUserName = toUserNickname,
                    toUserHeader = toUserAvatar
                )
            )
        }
}
