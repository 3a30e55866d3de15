/*
 * Runs a flow-backed request as a suspend action over a CoroutineScope, first checking
 * connectivity and, when offline, publishing a mapped error state instead of collecting anything.
 * When online, it wraps the flow in ProxyFlow, moves upstream work to Dispatchers.IO, and attaches
 * start, catch and completion handlers that report to viewModel.resultState. Each collected value
 * goes to an AttentionStoreResult built with storeHomeVM and status.
 */
package com.media.hvfp.mall.store.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class AttentionStoreLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<*>,
    private val storeHomeVM: StoreHomeVM,
    private val status: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val error = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, for example errMsg followed by ":42", so
            // consecutive offline errors usually carry different text.
            viewModel.resultState.emit(
                UiState.Error(
                    code = error.code,
                    msg = error.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }
        // flowOn affects only the stages above it, so ProxyFlow runs on IO while the handlers and
        // collect run in the caller's context; catch sees only upstream failures.
        val chain = ProxyFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch {
                val handler = AttentionStoreCatch(viewModel)
                handler.invoke(this, it)
            }
            .onStart {
                val handler = AttentionStoreStart(viewModel)
                handler.invoke(this)
            }
            .onCompletion {
                val handler = AttentionStoreCompletion(viewModel)
                handler.invoke(this, it)
            }

        // A fresh AttentionStoreResult is built for every emitted value.
        chain.collect {
            val star: AttentionStoreResult =
                AttentionStoreResult(storeHomeVM, status)
            star.invoke(it)
        }
    }
}
