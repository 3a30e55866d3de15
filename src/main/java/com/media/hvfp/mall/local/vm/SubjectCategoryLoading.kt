/*
 * Emits UiState.Loading(true) on resultState to mark the start of a category load; the collector
 * parameter is not used.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun BaseViewModel.showSubjectCategoryLoading(collector: FlowCollector<List<SubjectCategoryEntity>>) {
    resultState.emit(UiState.Loading(true))
}
