/*
 * Runs a Boolean flow and reports its progress through resultState, passing each value on to
 * vm.videoCommentStampRecord along with the caller's type and position arguments. Without a
 * network connection, it emits one error and never collects the flow.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.VideoCommentStampRecordEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun org.almenex.hvfp.base.frame.BaseViewModel.launchVideoCommentStampRecord(
    flow: Flow<Boolean>,
    vm: PlayerVM,
    localType: Int,
    businessType: Int,
    parentPosition: Int,
    position: Int
) {
    if (!NetworkStateMonitor.isConnected()) {
        val error = ErrorMapping.toResponseThrowable(UnknownHostException())
        // The suffix is a number from 1 to 1000; for example, nextInt returning 41 gives ":42".
        resultState.emit(UiState.Error(error.code,error.errMsg+":${Random.nextInt(1000) + 1}"))
        return
    }
    flow.videoCommentStampRecordSource()
        .flowOn(Dispatchers.IO)
        .catch {
            it.printStackTrace()
            val err = ErrorMapping.toResponseThrowable(it)
            Logger.log("exception",
                "${err.code}---${err.errMsg}"
            )
            // A 401 is logged, but it produces no Error state.
            if (err.code != 401)
                resultState.emit(UiState.Error(err.code,err.errMsg))
        }
        .onStart {
            resultState.emit(UiState.Loading(true))

        }
        .onCompletion {
            Logger.log("cause",it?.stackTraceToString().toString())
            // Errors already handled by catch above arrive here as a null cause.
            resultState.emit(UiState.Completed(it !=null))
        }
        .collectLatest {
            // If a newer value arrives, collectLatest cancels an emit that has not finished, so
            // only the latest value is sure to be forwarded.
            vm.videoCommentStampRecord.emit(VideoCommentStampRecordEntity(localType, businessType, it, parentPosition, position))
        }
}
