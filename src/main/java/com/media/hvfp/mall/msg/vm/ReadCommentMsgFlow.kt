/*
 * Sends the comment-message read request. Offline, it emits an error state at once. Online, it
 * unwraps results on the IO dispatcher, reports start, failure and completion through the view
 * model handlers, and reloads the comment count when the payload is true.
 */
package com.media.hvfp.mall.msg.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Maps a flow of API results to a flow of their Boolean payloads.
 */
internal class ReadCommentMsgFlow(
    private val upstream: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadCommentMsgCollector(collector))
    }
}

/***
 * 评论消息已读请求。
 */
internal suspend fun readCommentMsgFlow(
    model: BaseViewModel,
    flow: Flow<ApiResult<Boolean>>,
    vm: MsgVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        run {
            // When offline, a random number from 1 to 1000 is appended to the mapped message;
            // nextInt returning 41 gives ":42".
            val th = ThrowableMapper.toResponseThrowable(UnknownHostException())
            model.resultState.emit(
                UiState.Error(
                    th.code,
                    th.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
        }
    } else {
        // flowOn applies only to stages upstream of it, so the request runs on IO while the
        // handlers and the count reload run in the caller's context.
        ReadCommentMsgFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { model.readCommentMsgError(it) }
            .onStart { model.readCommentMsgStart() }
            .onCompletion { model.readCommentMsgCompletion(it) }
            .collect { success ->
                if (success) vm.commentMessageNum()
            }
    }
}
