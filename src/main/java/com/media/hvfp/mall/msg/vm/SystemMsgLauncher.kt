/*
 * Fetches pages of system messages and republishes them on the view model's systemMsgFlow, while
 * reporting loading, error and completion on resultState. When offline, it emits an Error at once
 * and never collects the source flow. When online, it unwraps ApiResult values on the IO
 * dispatcher and plugs in the three handler classes.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class SystemMsgLauncher(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<SystemMsgEntity>>>,
    private val vm: SubjectMsgVM
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(
                UnknownHostException()
            )
            // The offline message gets ':' plus a random number from 1 to 1000 appended, for
            // example "errMsg:57".
            model.resultState.emit(
                UiState.Error(
                    responseThrowable.code,
                    responseThrowable.errMsg + ":" + (1 + Random.nextInt(1000))
                )
            )
        } else {
            // catch sits upstream of onCompletion, so an error it handles gives ResultCompletion a
            // null cause; collectLatest cancels an unfinished emit once a newer page arrives.
            flow.unwrapApiResults().flowOn(Dispatchers.IO)
                .catch { e -> ResultErrorHandler(model)(this, e) }
                .onStart { ResultLoadingStart(model)(this) }
                .onCompletion { e -> ResultCompletion(model)(this, e) }
                .collectLatest { page -> vm.systemMsgFlow.emit(page) }
        }
    }
}
