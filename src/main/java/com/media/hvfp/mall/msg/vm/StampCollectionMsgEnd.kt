/*
 * Acts as the completion hook for the stamp-collection message flow, logging the cause and
 * emitting Completed(true) when the flow ended with an exception or Completed(false) when it
 * finished normally.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class StampCollectionMsgEnd(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<SubjectMsgEntity>>,
        cause: Throwable?
    ) {
        // cause?.also prints the stack trace and returns the same value, so a normal finish logs
        // the text "null".
        Logger.e(
            "cause", "${
                cause?.also {
                    it.printStackTrace()
                }
            }"
        )
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }

}
