/*
 * Emits UiState.Loading(true) on the model's resultState when invoked, taking the page collector
 * that a flow's onStart block has as its receiver.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class MySubjectsLoadingHandler(private val model : BaseViewModel) {
     suspend operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        model.resultState.emit(UiState.Loading(true));
    }
}
