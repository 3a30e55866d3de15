/*
 * Publishes UiState.Loading(true) on the model's resultState before the article pipeline starts
 * collecting its source.
 */
package com.media.hvfp.mall.me.viewmodel

import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ArticleSubjectLoadingStart(private val model: BaseViewModel) {

    suspend fun run() {
        model.resultState.emit(UiState.Loading(true))
    }

}
