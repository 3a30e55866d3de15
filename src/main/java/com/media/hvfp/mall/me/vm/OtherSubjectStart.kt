/*
 * Emits UiState.Loading(true) on the view model's result state to signal that a subject load is in
 * progress.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend inline fun BaseViewModel.otherSubjectStart(
    collector: FlowCollector<PageEntity<SubjectEntity>>
) {
    resultState.emit(UiState.Loading(true))
}
