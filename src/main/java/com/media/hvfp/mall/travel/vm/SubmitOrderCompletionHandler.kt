/*
 * Closes a submit-order flow by printing and logging any failure cause, then emitting a Completed
 * state on the shared result state.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class SubmitOrderCompletionHandler(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<SubmitOrderResultEntity>, cause: Throwable?) {
        val printed =
            cause?.apply {
                printStackTrace()
            }
        Logger.log("cause", "$printed")
        // printed is the cause itself or null, so Completed(true) means the flow ended with an
        // error and Completed(false) means it ended normally.
        model.resultState.emit(UiState.Completed(printed != null))
    }

}
