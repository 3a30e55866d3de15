/*
 * Loads subject pages: when offline it emits a network error at once; otherwise it collects the
 * request through MySubjectFlow on IO, with hooks updating resultState and pages sent to
 * MySubjectVM.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySubjectVM

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class StampSubjectDataBlock (private  val model:BaseViewModel,
                           private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
                                      private  val vm:MySubjectVM){

    suspend operator fun invoke() {
        // Without a connection, report an error with a random suffix instead of running the request
        if (!NetworkStateMonitor.isConnected()) {
            val error =
                ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) gives 0..999, so the suffix is 1..1000, e.g. message:42; the
            // request flow is never collected on this path.
            model.resultState.emit(
                UiState.Error(
                    error.code,
                    "${error.errMsg}:${Random.nextInt(1000) + 1}"
                )
            )
            return
        }
       // flowOn shifts only the upstream to IO. catch sits above onStart and onCompletion, so it
       // only sees upstream failures like ServerException; anything thrown later, e.g. in the
       // collector, reaches onCompletion as non-null.
       return MySubjectFlow(flow).flowOn(Dispatchers.IO)
            .catch { e -> MySubjectErrorHandler(model)(this, e) }
            .onStart { MySubjectStartHandler(model)(this) }
            .onCompletion { e -> MySubjectCompletionHandler(model)(this, e) }
            .collect(PageCollector(vm))
    }

}
