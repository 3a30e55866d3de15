/*
 * Reports the end of a flow on the view model's resultState and flags whether it ended with an
 * error.
 */
package com.media.hvfp.mall.me.vm

import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class StampSubjectCompletion(private val model: BaseViewModel) {
    suspend fun complete(e: Throwable?){
        val cause = e.also { it?.printStackTrace() }
        Logger.log("cause", "$cause")
        // A null cause gives Completed(false), and any non-null throwable gives Completed(true).
        if (e == null) {
            model.resultState.emit(UiState.Completed(false))
        } else {
            model.resultState.emit(UiState.Completed(true))
        }
    }
}
