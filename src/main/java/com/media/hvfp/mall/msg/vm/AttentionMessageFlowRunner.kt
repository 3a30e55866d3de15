/*
 * Runs one load of attention messages: it checks connectivity, wraps the result flow with mapping,
 * loading, error and completion steps on resultState, then hands each page to the emitter.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper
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
import kotlin.random.Random
import java.net.UnknownHostException

class AttentionMessageFlowRunner(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<AttentionMsgEntity>>>,
    private val vm: SubjectMsgVM
) {
    suspend fun run() {
        // When offline, this reports an error built from an UnknownHostException and returns
        // before the upstream flow is ever collected.
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(
                UnknownHostException()
            )
            // The message gets a suffix from 1 to 1000, so errMsg "E" becomes something like
            // "E:537".
            model.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }

        // flowOn moves only the mapping upstream onto IO, and catch handles failures raised above
        // it.
        val transformed = AttentionMessageMapFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { AttentionErrorHandler(model).handle(it) }
            .onStart { AttentionLoadingHandler(model).run() }
            .onCompletion { AttentionCompleteHandler(model).handle(it) }

        val emitter = AttentionMessageEmitter(vm)
        // collectLatest cancels an unfinished emit when a newer page arrives.
        transformed.collectLatest { emitter.emit(it) }
    }
}
