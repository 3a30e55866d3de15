/*
 * Loads a page of subjects as a suspending block and reports its progress through
 * model.resultState while forwarding each result page to vm.subjectPage. A connectivity check runs
 * first and ends the call with an error state if there is no network. Otherwise the flow is
 * collected on the IO dispatcher, with Loading emitted before the first value, mapped errors
 * emitted on failure and a Completed flag at the end.
 */
package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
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
 * Implements the suspend CoroutineScope receiver function type, so an instance can be passed
 * wherever such a block is expected.
 */
class NearbyVideoLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<PageEntity<SubjectEntity>>,
    private val vm: PlayerVM
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        if (!NetworkStateMonitor.isConnected()) {
            // A synthetic UnknownHostException goes through the same mapper, so the code matches a
            // real lookup failure.
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The message suffix ranges from 1 to 1000, because nextInt(1000) yields 0 to 999.
            model.resultState.emit(
                UiState.Error(
                    code = throwable.code,
                    msg = "${throwable.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return
        }

        nearbyVideoFlow(flow)
            //flow执行在子线程
            .flowOn(Dispatchers.IO)
            .catch { e ->
                e.printStackTrace()
                val throwable = ErrorMapping.toResponseThrowable(e)
                Logger.loge("exception", "${throwable.code}---${throwable.errMsg}")
                // A 401 is only logged and is never shown as an error state.
                if (throwable.code != 401)
                    model.resultState.emit(
                        UiState.Error(
                            code = throwable.code,
                            msg = throwable.errMsg
                        )
                    )
            }
            .onStart {
                model.resultState.emit(UiState.Loading(true))
            }
            .onCompletion { cause ->
                cause?.also {
                    // Because catch sits upstream, an exception it handles arrives here with a
                    // null cause. Cancellation or a failure in collectLatest arrives non-null.
                    cause.printStackTrace()
                }.also {
                    // This receives cause itself, so a normal finish logs "null".
                    Logger.loge("cause", it.toString())
                }
                if (cause != null) {
                    model.resultState.emit(UiState.Completed(true))
                } else {
                    model.resultState.emit(UiState.Completed(false))
                }
            }
            .collectLatest {
                // If a newer page arrives while this emit is suspended, the emit is cancelled.
                vm.subjectPage.emit(it)
            }
    }
}
