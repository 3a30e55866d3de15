/*
 * Runs one subject search. If there is no network it emits an error state on model and returns.
 * Otherwise it wraps the given flow, moves that flow's upstream work to the IO dispatcher,
 * attaches catch, start and completion handlers built from model, and passes each collected value
 * to a handler built from vm.
 */
package com.media.hvfp.mall.search.vm

import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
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
import java.net.UnknownHostException
import kotlin.random.Random

//带ErrorHandler，处理 flowOn、onStart、onCompletion等监听器
class SearchImageTextSubjectLaunch(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    private val vm: SearchAllDataVM
) {
    suspend fun run() {
        // 无网络时直接发出错误状态
        if (!NetworkStateMonitor.isConnected()) {
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) gives 0 to 999, so the message ends in ":1" to ":1000", e.g.
            // "errMsg:417".
            val state = UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1))
            model.resultState.emit(state)
            return
        }
        

        // catch sees only exceptions from above it, so failures in the start or collect handlers
        // bypass it. collectLatest suspends run until the flow ends and cancels an unfinished
        // handler when a newer value arrives.
        SearchImageTextSubjectFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { SearchImageTextSubjectCatch(model)(this, it) }
            .onStart { SearchImageTextSubjectStart(model)(this) }
            .onCompletion { SearchImageTextSubjectComplete(model)(this, it) }
            .collectLatest { SearchImageTextSubjectEmit(vm)(it) }
    }


}
