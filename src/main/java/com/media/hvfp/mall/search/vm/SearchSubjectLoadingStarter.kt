/*
 * Start hook that emits Loading(loading = true) to the model before the upstream runs, sending
 * nothing to the collector itself.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

//onStart操作符（启动监听）
class SearchSubjectLoadingStarter(private val model: BaseViewModel) : suspend (FlowCollector<PageEntity<SubjectEntity>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        model.resultState.emit(UiState.Loading(loading = true))
    }
}
