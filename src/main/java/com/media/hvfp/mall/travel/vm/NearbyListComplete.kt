/*
 * Completion hook for a list flow: it logs the cause, then reports on the model's resultState
 * whether the flow ended with a throwable.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class NearbyListComplete(private val model: BaseViewModel) :
    suspend (FlowCollector<List<SpuGetDetailEntity>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SpuGetDetailEntity>>, cause: Throwable?) {
        // printed is null when the flow ends normally, so the log then reads "null".
        val printed = cause?.also {
            cause.printStackTrace()
        }
        Logger.log("cause", "${printed}")

        // Any non-null cause gives Completed(true); a normal end gives Completed(false).
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))

        } else {
            model.resultState.emit(UiState.Completed(false))
        }

    }
}
