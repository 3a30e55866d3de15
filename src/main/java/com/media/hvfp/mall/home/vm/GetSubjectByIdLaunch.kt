/*
 * Runs the subject-by-id load. When offline, it reports an error and stops. Otherwise it wraps the
 * flow with a start handler, a per-item handler and a completion handler, then collects each
 * subject into sendSubjectVM. Loading and completion states go to viewModel.resultState.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper as ErrorMapping
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class GetSubjectByIdLaunch(
    private val viewModel: BaseViewModel,
    private val flow: Flow<ApiResult<SubjectEntity>>,
    private val sendSubjectVM: SendSubjectVM
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 考虑其实不一定必须是服务器错误，也可能是网络类错误
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) gives 0..999, so the suffix is 1..1000, for example "msg:417".
            viewModel.resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        GetSubjectByIdOnError(viewModel = viewModel).let { onError ->
            GetSubjectByIdOnStart(viewModel = viewModel).let { onStart ->
                GetSubjectByIdOnEach(viewModel = viewModel).let { onEach ->
                    GetSubjectByIdFlow(flow).flowOn(Dispatchers.IO).onEach {
                        onEach(it)
                    }.onStart {
                        onStart(this)
                    }.onCompletion { e ->
                        onError(this, e)
                    }
                }
            }
        }.let {
            GetSubjectByIdCollect(sendSubjectVM = sendSubjectVM).let { collect ->
                it.collect {
                    collect(it)
                }
            }
        }
    }
}
