/*
 * Runs a subject search: when offline it emits one error state and returns, and when online it
 * collects the results through SearchSubjectFlow with hooks bound to the BaseViewModel, passing
 * each item to SearchSubjectStateUpdater for the SearchAllDataVM.
 */
package com.media.hvfp.mall.search.vm

import java.net.UnknownHostException

import kotlin.random.Random

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import app.error.ThrowableMapper

suspend fun searchSubjectRequest(model: BaseViewModel, flow: Flow<ApiResult<PageEntity<SubjectEntity>>>, vm: SearchAllDataVM) {
    // Offline: report the mapped UnknownHostException, with a random suffix on the message
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is Random.nextInt(1000) + 1, so it falls in 1..1000; a draw of 0 gives ":1".
        model.resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg + ":" + (Random.nextInt(
                    1000
                ) + 1)
            )
        )
        // The given flow is not collected when offline, so no start, completion or update hooks
        // run.
        return
    }
    // flowOn moves only the upstream to IO, and catch sees only upstream failures; if its handler
    // does not rethrow, onCompletion then gets a null cause.
    SearchSubjectFlow(flow).flowOn(Dispatchers.IO)
        .catch { e ->
            SearchSubjectErrorHandler(model)(
                this, e
            )
        }
        .onStart { SearchSubjectLoadingStarter(model)(this) }
        .onCompletion { e ->
            SearchSubjectCompletion(model)(
                this, e
            )
        }.collect { result ->
            SearchSubjectStateUpdater(vm)(result)
        }
}
