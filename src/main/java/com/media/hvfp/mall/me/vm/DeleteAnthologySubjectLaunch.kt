/*
 * Checks connectivity, then runs the delete flow through error, loading, completion and store
 * callbacks.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.net.ApiResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * 删除明细
 */
internal class DeleteAnthologySubjectLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<Boolean>>,
    private val vm: AnthologyDetailsVM
) {

    suspend fun run() {
        // When offline, no request is made, and an error state is built from a mapped
        // UnknownHostException instead.
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) + 1 gives a number from 1 to 1000, for example "<errMsg>:437".
            model.resultState.emit(UiState.Error(responseThrowable.code, "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"))
            return
        }
        // flowOn moves only the upstream request to IO. Because catch comes before onCompletion,
        // upstream failures that catch handles reach onCompletion as a null cause.
        DeleteAnthologySubjectFlow(flow).flowOn(Dispatchers.IO)
            .catch { deleteAnthologySubjectError(model, it) }
            .onStart { deleteAnthologySubjectLoading(model) }
            .onCompletion { deleteAnthologySubjectCompletion(model, it) }
            .collect { deleteAnthologySubjectStore(vm, it) }
    }

}
