/*
 * Runs a follow request and reports its stages through resultState and goodsCollectionRecord. When
 * offline, it emits one mapped UnknownHostException error and returns without collecting.
 * Otherwise the unwrapped results run on IO, and the sibling extension functions emit loading,
 * record, error and completion states.
 */
@file:JvmName("PlayerVMFollowRecordKt")

package com.media.hvfp.mall.player.vm

import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

suspend fun PlayerVM.followRecord(follow: Flow<ApiResult<Boolean>>, followTypeId: Int) {
    if (!NetworkStateMonitor.isConnected()) {
        val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
        // nextInt(1000) returns 0 to 999, so the message gets a suffix from 1 to 1000, for example
        // "msg:37".
        resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":${Random.nextInt(1000) + 1}"
            )
        )
        return
    }
    // Unwraps each ApiResult into its payload, failing on server errors
    val results = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            follow.collect(GoodsResultCollector(collector))
        }
    }
    // catch sits above onCompletion, so an upstream error it has handled reaches
    // completeFollowRecord as null, and collectLatest cancels work on an older value when a newer
    // one arrives.
    results.flowOn(Dispatchers.IO)
        .catch { handleFollowRecordError(it) }
        .onStart { showFollowRecordLoading() }
        .onCompletion { completeFollowRecord(it) }
        .collectLatest { emitCollectionRecord(it, followTypeId) }

}
