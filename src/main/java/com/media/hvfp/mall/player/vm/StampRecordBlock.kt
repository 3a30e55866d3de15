/*
 * Turns a Boolean flow into stamp records for the player and reports progress and failures through
 * the base view model's result state. When offline, run emits one error and stops. Otherwise the
 * source runs on the IO dispatcher, loading and completion states wrap the stream, and each value
 * reaches PlayerVM.stampRecord as a timestamped entity.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.StampRecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor as NetworkMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

class StampRecordBlock(
    private val baseViewModel: BaseViewModel,
    private val flow: Flow<Boolean>,
    private val playerVM: PlayerVM,
    private val localType: Int,
    private val businessType: Int
) {

    suspend fun run() {
        if (!NetworkMonitor.isConnected()) {
            // An UnknownHostException is mapped so offline errors get the mapper's host-lookup
            // code and message.
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The suffix is nextInt(1000) + 1, a number from 1 to 1000, so repeated offline errors
            // usually carry different messages.
            baseViewModel.resultState.emit(
                value = UiState.Error(
                    responseThrowable.code,
                    "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )

            return
        }
        // flowOn moves only the StampRecordSource upstream to IO; catch, onStart, onCompletion and
        // collect run in the caller's context.
        StampRecordSource(flow)
            .flowOn(context = Dispatchers.IO)
            .catch { throwable ->
                throwable.printStackTrace()
                val responseThrowable = ThrowableMapper.toResponseThrowable(throwable)
                Logger.log("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                if (responseThrowable.code == 401) {
                } else {
                    baseViewModel.resultState.emit(
                        value = UiState.Error(
                            responseThrowable.code,
                            responseThrowable.errMsg
                        )
                    )
                }
            }
            .onStart {

                baseViewModel.resultState.emit(value = UiState.Loading(true))
            }
            .onCompletion { throwable ->
                Logger.log("cause", throwable?.stackTraceToString().toString())
                // Because catch sits upstream, exceptions it handles end this flow normally and
                // give Completed(false); true appears only for failures or cancellation below
                // catch.
                if (throwable != null) {
                    baseViewModel.resultState.emit(value = UiState.Completed(true))
                } else {
                    baseViewModel.resultState.emit(value = UiState.Completed(false))
                }
            }
            .collect { data ->
                playerVM.stampRecord.emit(
                    StampRecordEntity(
                        localType,
                        businessType, data,
                        System.currentTimeMillis()
                    )
                )
            }
    }
}
