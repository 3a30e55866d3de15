/*
 * Collects a paged subject result flow into vm.mySubjects and mirrors its lifecycle on
 * model.resultState. Offline, it emits only an error; online, ResultCollector unwraps each
 * ApiResult, and the Update* helpers map start, failure and end to Loading, Error and Completed
 * states.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.UiState
import org.almenex.network.base.widget.NetworkStateMonitor

class MySubjectLaunchBlock(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    private val vm: AddAnthologyVM
) {
    suspend operator fun invoke() {
        if (!NetworkStateMonitor.isConnected()) {
            // No network: report it as an error with a random suffix
            ThrowableMapper.toResponseThrowable(UnknownHostException()).run {
                // Random.nextInt(1000) + 1 ranges from 1 to 1000, so the message ends in a colon
                // and such a number, for example ":437".
                model.resultState.emit(UiState.Error(
                    code, "$errMsg:${Random.nextInt(1000) + 1}"
                ))
            }
        } else {
            val results = object : Flow<PageEntity<SubjectEntity>> {
                override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
                    flow.collect(ResultCollector(collector))
                }
            }
            // flowOn moves only the source collection to IO. catch sits above onStart and
            // onCompletion, so once it swallows a source failure, onCompletion sees a null cause
            // and emits Completed(false).
            results
                .flowOn(Dispatchers.IO)
                .catch { UpdateErrorHandler(model).handle(it) }
                .onStart { UpdateLoadingStart(model).start() }
                .onCompletion { UpdateLoadingEnd(model).finish(it) }
                .collect { vm.mySubjects.emit(it) }
        }
    }
}
