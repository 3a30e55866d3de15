/*
 * Runs an add-subject request. When offline, it reports an error to the model's resultState and
 * returns. When online, it collects AddSubjectFlow through handlers that report loading, errors
 * and completion, and passes each value to a timestamp action on the AddAnthologyVM.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

import app.error.ThrowableMapper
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

class AddSubjectAction(private val model: BaseViewModel, private val flow: Flow<Boolean>, private val vm: AddAnthologyVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            val err = UiState.Error(
                throwable.code,
                throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
            )
            model.resultState.emit(err)
            return
        }
        // flowOn moves only AddSubjectFlow onto IO. Because catch sits upstream of onCompletion,
        // any error it handles reaches the completion handler as a normal completion.
        AddSubjectFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch(AddSubjectErrorHandler(model))
            .onStart(AddSubjectStartHandler(model))
            .onCompletion(AddSubjectCompletionHandler(model))
            .collect(AddSubjectTimestampAction(vm))
    }
}
