/*
 * Starts a subject load: when connected, the flow runs with catch, start and completion handlers
 * built from the view model, and items go to stampSubjectVM's collector; offline, only an error
 * state is emitted.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySubjectVM

import app.error.ThrowableMapper as ErrorMapping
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

/**
 * 拉取数据
 */
suspend inline fun BaseViewModel.mySubjectDataLaunch(
    flow: Flow<Any?>, stampSubjectVM: MySubjectVM
) {
    let {
        if (NetworkStateMonitor.isConnected()) {
            // flowOn moves only upstream work to the IO dispatcher; collectLatest cancels work on
            // an older item once a newer one arrives.
            flow.mySubjectFlow()
                .flowOn(Dispatchers.IO)
                .catch(mySubjectError(it))
                .onStart(mySubjectStart(it))
                .onCompletion(mySubjectCompletion(it))
                .collectLatest(mySubjectCollect(stampSubjectVM))
        } else {
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The suffix runs from 1 to 1000, e.g. errMsg followed by ":57".
            resultState.emit(
                UiState.Error(
                    throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
        }
    }
}
