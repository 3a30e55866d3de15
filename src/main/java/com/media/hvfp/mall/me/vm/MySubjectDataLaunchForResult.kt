/*
 * Loads a page of subjects into a MySendPieceVM and posts loading, error and completion states to
 * the view model's resultState. When offline it emits one error and returns without collecting.
 * Otherwise results are unwrapped on Dispatchers.IO and each page is handed to storeVideoSubject.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySendPieceVM

import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.net.UnknownHostException
import kotlin.random.Random

internal suspend fun BaseViewModel.mySubjectDataLaunchForResult(
    flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    vm: MySendPieceVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        val exceptionResponse =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Offline: report the error with a random suffix in 1..1000
        resultState.emit(UiState.Error(exceptionResponse.code, exceptionResponse.errMsg+":"+(Random.nextInt(1000)+1)))
        return
    }

    // flowOn applies only to the unwrapping upstream, and catch handles that upstream's failures,
    // so onCompletion then sees no cause; only errors raised by storeVideoSubject, or a
    // cancellation, reach it.
    VideoSubjectPayloadFlow(flow)
        .flowOn(Dispatchers.IO)
        .catch { mySubjectCatch(it) }
        .onStart { mySubjectStart() }
        .onCompletion { mySubjectCompletion(it) }
        .collectLatest { vm.storeVideoSubject(it) }
}
