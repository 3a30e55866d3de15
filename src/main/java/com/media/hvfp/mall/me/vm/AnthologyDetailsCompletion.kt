/*
 * Reports the end of an anthology-category flow on the view model's resultState after logging the
 * cause: Completed(true) when a cause is passed, and Completed(false) when the cause is null.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class AnthologyDetailsCompletion(private val model: BaseViewModel) {

    suspend operator fun invoke(collector: FlowCollector<AnthologyCategoryEntity>, e: Throwable?) {
        val traceResult = e.also { it?.printStackTrace() }
        // This logs "null" on normal completion and the exception otherwise.
        Logger.e("cause", "$traceResult")
        // Only whether e is null decides the flag; the throwable's type and message play no part.
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
