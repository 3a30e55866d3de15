/*
 * Runs a Boolean stamp-collection flow for a view model. When there is no connection, it emits one
 * error state and returns without collecting. Otherwise the flow runs through shared start, catch
 * and completion handlers, and each true value refreshes the stamp message count.
 */
package com.media.hvfp.mall.msg.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.readStampCollectionMsgFlow(
    readStampCollectionM: Flow<Boolean>,
    mVM: MsgVM
) {
    // Without a connection, report a network error instead of running the flow
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable =
            ErrorMapping.toResponseThrowable(
                UnknownHostException()
            )
        resultState.emit(
            UiState.Error(
                responseThrowable.code,
                responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
        )
        return
    }
    // flowOn(Dispatchers.IO) moves only the stages above it onto IO, and collect runs in the
    // caller's context; catch handles upstream failures, so onCompletion then sees a null cause
    // for them.
    stampMsgFlow(readStampCollectionM)
        .flowOn(Dispatchers.IO)
        .catch(stampMsgCatch(this))
        .onStart(stampMsgOnStart(this))
        .onCompletion(stampMsgOnCompletion(this))
        .collect {
            // False values are ignored.
            if (it) mVM.loadStampMsgNum()
        }

}
