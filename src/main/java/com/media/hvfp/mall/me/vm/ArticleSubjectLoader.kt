/*
 * Loads a page of subjects into the view model while reporting loading, error and completion
 * states through model.resultState. When offline it emits only an error state. When online it
 * unwraps the source flow to payloads, runs the upstream on the IO dispatcher, and emits Loading
 * before collection starts.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySendPieceVM

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.random.Random
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class ArticleSubjectLoader(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<PageEntity<SubjectEntity>>>,
    private val vm: MySendPieceVM,
) {
    /**
     * The suspension lasts until the flow finishes, because collectLatest collects the whole flow.
     */
    suspend fun load() {
        if (!NetworkStateMonitor.isConnected()) {
            val e = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The number appended to the message is from 1 to 1000, since nextInt(1000) gives 0 to
            // 999.
            model.resultState.emit(UiState.Error(e.code, e.errMsg + ":${Random.nextInt(1000)+1}"))
        } else {
            SubjectPayloadFlow(flow)
                .flowOn(Dispatchers.IO)
                .catch { cause -> SubjectLoadErrorHandler(model)(cause) }
                .onStart { SubjectLoadingStarter(model)() }
                .onCompletion { cause -> SubjectLoadCompletion(model)(cause) }
                .collectLatest { value -> SubjectCollector(vm)(value) }
        }
    }
}
