/*
 * Runs a report request for the view model. With no network it emits an error state at once;
 * otherwise it collects the given flow on IO through the report handlers and hands each list to
 * reportDicts.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun reportFlow(model: BaseViewModel, flow: Flow<List<DictEntity>>, vm: VideoSubjectVM) {
    if (!NetworkStateMonitor.isConnected()) {
        val error = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // Appends a number from 1 to 1000 to the error message.
        model.resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
    } else {
        flow.reportSource()
            .flowOn(Dispatchers.IO)
            .reportSourceHandler(model)
            .reportStartHandler(model)
            .onCompletion { e ->
                reportErrorHandler(model, e)
            }.collectLatest {
                reportEmitList(vm, it)
            }
    }
}
