/*
 * Loads the subject collection only when the network is connected and otherwise emits a host error
 * at once. When online, the upstream runs on Dispatchers.IO, loading, errors and completion go to
 * resultState, and each Boolean is recorded.
 */
package com.media.hvfp.mall.player.vm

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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun PlayerVM.loadSubjectCollection(
    viewModel: BaseViewModel,
    favoriteFlow: Flow<Boolean>
) {
    if (!NetworkStateMonitor.isConnected()) {
        // Offline: report a host error with a random suffix instead of requesting
        val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Random.nextInt(1000) gives 0..999, so the suffix is 1..1000; a draw of 41 appends ":42".
        viewModel.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":${Random.nextInt(1000) + 1}"))
    } else {
        favoriteFlow.subjectCollectionFlow()
            .flowOn(Dispatchers.IO)
            .catch { onCollectionError(viewModel, it) }
            .onStart { showCollectionLoading(viewModel) }
            .onCompletion { onCollectionCompletion(viewModel, it) }
            .collectLatest {
                recordSubjectCollection(it)
            }
    }
}
