/*
 * Builds the onCompletion handler that logs the termination cause and emits Completed on
 * resultState, flagged true when the flow ended with an exception or cancellation.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

/**
 * For a null cause, the logged message is the text "null".
 */
internal fun onErrorCompleted(model: BaseViewModel):
        suspend FlowCollector<UserOtherInfoEntity>.(cause: Throwable?) -> Unit = { cause ->
            Logger.log(
                tag = "cause",
                message = cause?.stackTraceToString().toString()
            )
            if (cause != null) {
                model.resultState.emit(value = UiState.Completed(true))
            } else {
                model.resultState.emit(value = UiState.Completed(false))
            }
        }
