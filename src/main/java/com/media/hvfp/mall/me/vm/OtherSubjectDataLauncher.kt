package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySubjectVM

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun loadOtherSubjectData(model: BaseViewModel, flow: Flow<List<SubjectDomain>>, vm: MySubjectVM) {
    // Offline: report a host error with a random suffix instead of collecting the flow
    if (!NetworkStateMonitor.isConnected()) {
        val e = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix ranges from 1 to 1000.
        model.resultState.emit(UiState.Error(e.code,e.errMsg + ":${Random.nextInt(1000) + 1}"))
        return
    }

    // Empty lists are dropped, so updateSubjects never receives an empty list and the last shown
    // subjects stay.
    flow.filter {
            it.isNotEmpty()
        }.flowOn(Dispatchers.IO)
        .onStart {
            model.resultState.emit(UiState.Loading())
        }.onCompletion { cause ->
            // This runs on error and cancellation too, so Success is emitted only on normal
            // completion and catch emits Error.
            if (cause == null) model.resultState.emit(UiState.Success())
        }.catch { th ->
            val e = ErrorMapping.toResponseThrowable(th)
            model.resultState.emit(UiState.Error(e.code, e.errMsg))
        }.collectLatest {
            vm.updateSubjects(it)
        }
}
