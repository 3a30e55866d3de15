/*
 * Marks the shared model result state as loading when a category flow starts; the signature fits
 * the onStart operator.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CategoryLoadingStarter(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<SpuGetDetailEntity>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
