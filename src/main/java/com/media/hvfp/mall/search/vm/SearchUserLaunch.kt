/*
 * Runs the user search flow for a view model, emitting an offline error, loading, error and
 * completion states to its resultState.
 */
package com.media.hvfp.mall.search.vm

import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun CoroutineScope.searchUserLaunch(
    model: BaseViewModel,
    flow: Flow<*>,
    vm: SearchAllDataVM
) {
    // Offline calls return before any loading state is shown.
    if (!NetworkStateMonitor.isConnected()) {
        // Offline: report an unknown-host error with a random suffix on the message
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) + 1 gives 1 to 1000, so a draw of 0 becomes the suffix ":1".
        return model.resultState.emit(
            UiState.Error(throwable.code, "${throwable.errMsg}:${Random.nextInt(1000) + 1}")
        )
    }

    // catch sits upstream of onCompletion, so errors it handles reach onCompletion as a null
    // cause, and flowOn moves only the upstream work to IO.
    flow.unwrapSearchUserFlow()
        .flowOn(Dispatchers.IO)
        .catch { model.handleVideoSubjectError(it) }
        .onStart { model.showVideoSubjectLoading() }
        .onCompletion { model.handleVideoSubjectCause(it) }
        .collectLatest { vm.searchUserCollect(it) }
}
