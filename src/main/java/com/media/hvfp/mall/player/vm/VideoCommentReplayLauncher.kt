/*
 * Runs one sub-comment request and reports its progress through the shared view model's result
 * state. When offline it emits an error and returns without collecting the flow. Otherwise it
 * unwraps each API result on the IO dispatcher, turns failures other than code 401 into an error
 * state, brackets the run with loading and completed states, and passes each payload to the player
 * view model with the stored position.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubCommentPositionEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import org.wpc.ans.base.net.exception.ResponseThrowable

class VideoCommentReplayLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<SubCommentEntity>>,
    private val vm: PlayerVM,
    private val position: Int
) {


    suspend fun run(){
        if (!NetworkStateMonitor.isConnected()) {
            val errThrowable: ResponseThrowable =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, so back-to-back offline errors usually
            // carry different text.
            model.resultState.emit(UiState.Error(errThrowable.code, errThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))

            return
        }

        flow
            // Unwrap the API result, turning an error result into a ServerException
            .map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch {
                // This catch sits above onStart and collect, so it handles only failures from the
                // source and the unwrap; it consumes them, so the flow then completes normally.
                it.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                Logger.i("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                if (responseThrowable.code != 401) {   //默认弹窗
                    model.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                }
            }
            .onStart {
                model.resultState.emit(UiState.Loading(loading = true))
            }
            .onCompletion {
                Logger.i("cause", "${it?.stackTraceToString()}")
                // Because source errors are consumed above, the cause is non-null only for
                // failures in onStart or collect, or for cancellation.
                model.resultState.emit(UiState.Completed(it != null)) //关闭弹窗
            }
            .collect {
                vm.subCommentPosition.emit(SubCommentPositionEntity(it, 1, position))
            }
    }

}
