/*
 * Runs the given Boolean flow on the IO dispatcher and reports it through resultState: loading at
 * start, error states for failures, completion at the end; emitted values are recorded with status
 * and position.
 */
package com.media.hvfp.mall.home.vm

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
import org.almenex.network.base.widget.UiState as NetworkState
import org.almenex.network.base.widget.NetworkStateMonitor

internal suspend fun HomeVM.collectVideoSubject(
    flow: Flow<Boolean>,
    status: Boolean,
    position: Int,
) {
    // Without a connection the request is skipped and only an error state is emitted
    if (!NetworkStateMonitor.isConnected()) {
        val exception = ThrowableMapper.toResponseThrowable(
            UnknownHostException(),
        )
        resultState.emit(
            NetworkState.Error(
                exception.code,
                exception.errMsg + ":" + (Random.nextInt(1000) + 1),
            ),
        )
        return
    }
    flow
        .flowOn(Dispatchers.IO)
        .catch { e ->
            handleCollectionError(this@collectVideoSubject, e)
        }
        .onStart {
            showCollectionLoading(this@collectVideoSubject)
        }
        .onCompletion {
            showCollectionCompletion(this@collectVideoSubject, it)
        }
        .collectLatest {
            recordCollection(this@collectVideoSubject, status, position)
        }
}
