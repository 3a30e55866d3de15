package com.media.hvfp.mall.local.vm

import org.almenex.hvfp.base.net.ApiResult
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Without a network connection an error state with a random suffix is emitted;
 * otherwise the flow runs on IO with loading and completion states and each
 * result is stored as a collection record.
 */
internal suspend fun BaseViewModel.followRecord(
    event: Flow<ApiResult<kotlin.Boolean>>,
    viewModel: LocalImageTextVM
) {
    // If offline, the flow is never collected, so no loading or completed state is emitted.
    if (!NetworkStateMonitor.isConnected()) {
        val exception =
            ErrorMapping.toResponseThrowable(UnknownHostException())
        resultState.emit(
            UiState.Error(
                exception.code,
                exception.errMsg + ":${kotlin.random.Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    // catch sits before onStart and onCompletion, so a handled error reaches onCompletion as null;
    // collect still runs on the caller's dispatcher.
    FollowRecordFlow(event)
        .flowOn(Dispatchers.IO)
        .catch { followRecordErrorHandler(this@followRecord, it) }
        .onStart { followRecordLoading() }
        .onCompletion { followRecordCompleted(it) }
        .collect { viewModel.followRecordPersist(it) }
}
