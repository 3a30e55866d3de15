/*
 * Start callback for the category list flow. It publishes UiState.Loading(true) on the model's
 * resultState so the UI can show a loading indicator.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.CategoryListEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class CategoryListLoadingHandler(private val model: BaseViewModel) : suspend (FlowCollector<List<CategoryListEntity>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<CategoryListEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
