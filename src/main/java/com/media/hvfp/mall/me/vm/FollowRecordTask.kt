/*
 * Runs one follow-record load. When offline, it reports a network error at once. Otherwise it runs
 * FollowRecordSource and hands start, failure, completion and each value to the matching
 * FollowRecord classes.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import app.error.ThrowableMapper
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
import java.net.UnknownHostException
import kotlin.random.Random

internal class FollowRecordTask(
    private val model: BaseViewModel,
    private val flow: Flow<Boolean>,
    private val vm: PersonVM,
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {

            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())

            // The suffix runs from 1 to 1000, so a nextInt result of 41 gives ":42".
            model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // flowOn moves only the source to IO. The catch, onStart, onCompletion and collect blocks
        // run in the caller's context.
        FollowRecordSource(flow).flowOn(Dispatchers.IO)
            .catch {
                FollowRecordCatch(model)(this, it)

            }.onStart {
                FollowRecordStart(model)(this)
            }.onCompletion {
                FollowRecordCompletion(model)(this, it)
            }.collectLatest {
                FollowRecordCollector(vm)(it)

            }
    }

}
