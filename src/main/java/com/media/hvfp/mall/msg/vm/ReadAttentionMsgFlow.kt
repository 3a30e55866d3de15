/*
 * Turns a stream of API results into plain Boolean values. A Success passes its payload on, and an
 * Error stops collection with a ServerException. The readAttentionMsgFlow extension runs the read
 * for a MsgVM. It first checks connectivity, then collects the chain and hands each result to
 * onReadAttentionResult.
 */
package com.media.hvfp.mall.msg.vm

import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class ReadAttentionMsgFlow(
    source: Flow<ApiResult<Boolean>>,
) : Flow<Boolean> {

    private val source: Flow<ApiResult<Boolean>>

    init {
        this.source = source
    }

    /**
     * A new wrapping collector is built on each call, so every collection of this flow collects
     * source again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val wrapped = object : FlowCollector<ApiResult<Boolean>> {
            override suspend fun emit(value: ApiResult<Boolean>) {
                // Throwing here ends collection of source and propagates the ServerException to
                // whoever collects this flow.
                when (value) {
                    is ApiResult.Success -> { collector.emit(value.payload) }
                    is ApiResult.Error -> { throw ServerException(value.code, value.message) }
                }
            }
        }
        source.collect(wrapped)
    }
}

/**
 * Reads the attention messages. Reports an error state when there is no network,
 * otherwise collects the unwrapped results with loading, error and completion states.
 */
internal suspend fun MsgVM.readAttentionMsgFlow(
    model: BaseViewModel,
    flowInput: Flow<ApiResult<Boolean>>
) {
    // When offline, only the error state is emitted and no chain is collected. The suffix ranges
    // from 1 to 1000 because nextInt(1000) returns 0 to 999.
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ErrorMapping.toResponseThrowable(
            UnknownHostException()
        )
        model.resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }

    // flowOn moves only the upstream collection onto the IO dispatcher, so the later operators and
    // the result handler run in the caller's context. collectLatest cancels a still-running
    // handler when a newer result arrives.
    ReadCommentMsgFlow(flowInput).flowOn(Dispatchers.IO)
        .catch { model.readCommentMsgError(it) }
        .onStart { model.readCommentMsgStart() }
        .onCompletion { model.readCommentMsgCompletion(it) }
        .collectLatest { readAttentionResult ->
            onReadAttentionResult(readAttentionResult)
        }
}
