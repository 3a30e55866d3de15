/*
 * Marks the end of a merchant-info load with UiState.Completed, passing true when collection ended
 * with a throwable and false when it finished normally.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.MerchantInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MerchantInfoCompletionHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(collector: FlowCollector<MerchantInfoEntity>, e: Throwable?) {
        // On normal completion e is null, so toString() logs the text "null" and a line is written
        // either way.
        Logger.log("cause", e?.let { it.stackTraceToString() }.toString())
        if (e != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
