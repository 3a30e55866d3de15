/*
 * Handles a failure in the block-user-state flow by printing and logging it, mapping it to a code
 * and message, and publishing UiState.Error on the model's resultState.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.BlockUserStateEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class BlockUserStateErrorHandler(private val model: BaseViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<BlockUserStateEntity>,
        e: Throwable
    ) {
        e.printStackTrace()
        val throwable = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", throwable.code.toString() + "---" + (throwable.errMsg))
        // A mapped code of 401 is logged but emits no error state, so resultState keeps its last
        // value.
        if (throwable.code == 401) {
            return
        }
        model.resultState.emit(
            UiState.Error(
                throwable.code,
                throwable.errMsg
            )
        )

    }
}
