/*
 * Reports a failed comment load. The throwable is printed, mapped to a response code and message,
 * and logged under the "exception" tag. It is then emitted as an error state unless the code is
 * 401.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper as ASEMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class CommentErrorHandler(
    private val viewModel: BaseViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<PageEntity<OneLevelCommentEntity>>, e: Throwable) {
        e.printStackTrace()
        val revision = ASEMapper.toResponseThrowable(e)
        Logger.log("exception",
            "${revision.code}" + "---" + "${revision.errMsg}"
        )
        // A 401 is not reported as an error state
        when (revision.code) {
            401 -> {}
            else -> {
                // Any other code becomes an error state; for example, 500 with its message becomes
                // UiState.Error(500, message) on the shared result state.
                viewModel.resultState.emit(
                    UiState.Error(
                        revision.code, revision.errMsg
                    )
                )
            }
        }
    }
}
