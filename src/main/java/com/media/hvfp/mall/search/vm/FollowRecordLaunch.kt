/*
 * Runs one follow-record request: when offline it reports an error through model.resultState and
 * returns. Otherwise it wraps the given flow in FollowRecordFlow, runs that upstream on the IO
 * dispatcher, hooks FollowRecordStart, FollowRecordCatch and FollowRecordError onto start, failure
 * and completion, and passes each value to FollowRecordCollect with vm.
 */
package com.media.hvfp.mall.search.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class FollowRecordLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<Any?>,
    private val vm: SearchAllDataVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            // Random.nextInt(1000) + 1 gives a suffix from 1 to 1000.
            val responseException =
                ErrorMapping.toResponseThrowable(UnknownHostException())
            // Without a network the request is skipped and an error with a random suffix is reported
            model.resultState.emit(
                UiState.Error(
                    responseException.code,
                    responseException.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }

        // catch sees only failures from the upstream and IO part. onCompletion also sees failures
        // in the collect body, and gets a null cause on success.
        val chain = FollowRecordFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { FollowRecordCatch(model)(this, it) }
            .onStart { FollowRecordStart(model)(this) }
            .onCompletion { FollowRecordError(model)(this, it) }

        chain.collect { FollowRecordCollect(vm)(it) }
    }
}
