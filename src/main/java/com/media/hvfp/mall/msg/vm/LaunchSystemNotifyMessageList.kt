/*
 * Loads a page of system notifications and forwards each payload to the given SubjectMsgVM's
 * systemMsgFlow, reporting progress through resultState. It emits Loading before collection
 * starts, an Error state for failures other than code 401, and Completed when the flow ends.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

internal suspend fun BaseViewModel.launchSystemNotifyMessageList(
    systemMsgFlow: Flow<ApiResult<PageEntity<SystemMsgEntity>>>,
    mainVM: SubjectMsgVM
) {
    // When offline, report an unknown-host error instead of requesting
    if (!NetworkStateMonitor.isConnected()) {
        val responseThrowable =
            ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is Random.nextInt(1000) + 1, so it falls between 1 and 1000; if nextInt
        // returns 41, the message ends in ":42".
        val errorState =
            UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1))
        resultState.emit(errorState)
        return
    }
    // flowOn(Dispatchers.IO) moves the source flow and this mapping onto IO; catch and the later
    // operators run in the collector's context.
    systemMsgFlow
        .map {
            // An error result is thrown as a ServerException, so the catch below turns it into an
            // Error state instead of forwarding it.
            when (it) {
                is ApiResult.Success -> it.payload
                is ApiResult.Error -> throw ServerException(it.code, it.message)
            }
        }
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.printStackTrace()
            val responseThrowable =
                ThrowableMapper.toResponseThrowable(e)
            Logger.log(
                "exception",
                responseThrowable.code.toString() + "---" + responseThrowable.errMsg
            )
            if (responseThrowable.code != 401) {
                resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
        }
        .onStart {
            resultState.emit(UiState.Loading(true))
        }
        .onCompletion { cause ->
            Logger.log("cause", cause?.stackTraceToString().toString())
            // Since catch sits upstream, handled failures end normally with a null cause; a
            // non-null cause comes only from failures or cancellation during collection.
            resultState.emit(UiState.Completed(cause != null))
        }
        .collectLatest {
            // collectLatest cancels a pending emit if a new payload arrives before it finishes.
            mainVM.systemMsgFlow.emit(it)
        }
}
