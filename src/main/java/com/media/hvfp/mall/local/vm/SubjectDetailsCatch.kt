/*
 * Turns any throwable into an error state. ErrorMapping maps it to a ResponseThrowable, whose code
 * and errMsg form the UiState.Error emitted on model.resultState.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

suspend fun FlowCollector<PageEntity<OneLevelCommentEntity>>.subjectDetailsCatch(model: BaseViewModel, e: Throwable) {
    val responseThrowable = ErrorMapping.toResponseThrowable(e)
    // Unlike the offline branch of subCommentFetch, no random suffix is added to this message.
    model.resultState.emit(
        UiState.Error(
            code = responseThrowable.code, msg = responseThrowable.errMsg
        )
    )
}
