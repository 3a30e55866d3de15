/*
 * Runs a subject-category request for a view model. When the network is down, it emits an error
 * state to model.resultState and stops. Otherwise it wraps the flow, runs the upstream work on the
 * IO dispatcher, and hands each collected value to vm.emitSubjectCategoryPage as a list built by
 * toMutableList. The model's loading, error and completion hooks bracket the collection.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectCategoryEntity
import org.almenex.hvfp.base.net.ApiResult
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
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal suspend fun <T> CoroutineScope.collectSubjectCategory(
    model: BaseViewModel,
    flow: Flow<ApiResult<MutableList<SubjectCategoryEntity>>>,
    vm: LocalVM
) {
    if (!NetworkStateMonitor.isConnected()) {
        // Offline: report a host lookup failure instead of running the request
        val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
        // The message is errMsg, a colon and a number from 1 to 1000, because nextInt(1000) yields
        // 0..999 before plus(1). For example, a draw of 41 gives "msg:42".
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg + ":" + Random.Default.nextInt(
                    1000
                ).plus(
                    1
                ).toString()
            )
        )
        // Returning here means the flow is never collected, so none of the loading, error or
        // completion hooks run.
        return
    }
    // flowOn moves only the stages above it to Dispatchers.IO. The catch stage handles exceptions
    // from the stages above it, not ones thrown inside collect.
    SubjectCategoryFlow(flow)
        .flowOn(Dispatchers.IO)
        .onStart { model.showSubjectCategoryLoading(this) }
        .catch { model.handleSubjectCategoryError(this, it) }
        .onCompletion { model.completeSubjectCategory(this, it) }
        .collect { vm.emitSubjectCategoryPage(it.toMutableList()) }
}
