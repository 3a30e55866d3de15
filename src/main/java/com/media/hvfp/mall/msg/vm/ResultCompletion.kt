/*
 * Reports the end of the system-message flow to the shared view model: it logs the cause, then
 * emits Completed(true) when a throwable ended the flow and Completed(false) when the flow
 * finished normally.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class ResultCompletion(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<SystemMsgEntity>>,
        e: Throwable?){
        // A null cause is logged as the text "null".
        Logger.log("cause", e?.stackTraceToString().toString())
        if (e!= null){
            model.resultState.emit(UiState.Completed(true))
        }else{
            model.resultState.emit(UiState.Completed(false))
        }

    }
}
