/*
 * Start hook for the image-text subject flow. It emits UiState.Loading(true) to model.resultState
 * and sends nothing to the collector.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class SearchImageTextSubjectStart(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
