/*
 * Runs a comment stamp request: offline, it emits an error and stops; online, it collects the
 * stamp source and passes each result to the video subject model.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.loadCommentStampRecord(
    likes:Flow<Boolean>,
    vm:VideoSubjectVM,
    localType: Int,
    businessType: Int,
    parentPosition: Int,
    position: Int,
){
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The suffix is 1 to 1000, since nextInt(1000) yields 0 to 999; for example 536 gives
        // ":537".
        resultState.emit(UiState.Error(throwable.code, throwable.errMsg+":"+ (Random.nextInt(1000) + 1)))
        return
    }
    // flowOn moves only the source onto IO, while the later operators and collect run in the
    // caller's context.
    commentStampSource(likes).flowOn(Dispatchers.IO).onEach {
        onEachCommentStamp()
    }.onStart {
        onStartCommentStamp()
    }.catch { e ->
        catchCommentStampRecord(e)
    }.collect {
        // After a failure, catch ends the flow, so no record is emitted for it.
        vm.emitCommentStampRecord(it,localType,businessType,parentPosition,position)
    }
}
