/*
 * Completion handler for the map search flow. It logs the cause, then sets the result state to
 * Completed(true) when the flow ended with a throwable and to Completed(false) when it finished
 * normally.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MapSearchCatchError(
    private val model: BaseViewModel,
) : suspend (FlowCollector<PageEntity<SpuGetDetailEntity>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SpuGetDetailEntity>>, cause: Throwable?) {
        val printed = cause.also { it?.printStackTrace() }
        // With no cause, toString on null logs the text "null".
        Logger.log("cause", printed.toString())
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
