/*
 * Emits UiState.Loading(true) on viewModel.resultState when collection starts, before any upstream
 * value arrives.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * 开始时发射加载状态
 */
class GetSubjectByIdOnStart(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(it: FlowCollector<SubjectEntity>) {
        viewModel.resultState.emit(UiState.Loading(true))
    }
}
