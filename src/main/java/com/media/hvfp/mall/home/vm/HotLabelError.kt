package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import logging.Logger as LogUtil
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class HotLabelError constructor(private val model: BaseViewModel) {

    /**
     * Shaped like a Flow.catch action, but it emits nothing to the receiver, so the flow ends
     * without a fallback page.
     */
    @JvmName("invokeCatch")
    suspend fun FlowCollector<PageEntity<LabelEntity>>.invoke(e: Throwable) {
        e.printStackTrace()
        val error = ThrowableMapper.toResponseThrowable(e)
        Logger.log("exception", "${error.code}---${error.errMsg}")
        // 401 is not reported as an error state
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }

    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<LabelEntity>>,
        cause: Throwable?
    ) {
        // printed is the cause after its stack trace is printed, or null, so the log records the
        // exception itself.
        val printed = cause.also { it?.printStackTrace() }
        LogUtil.log("cause", printed.toString())
        // Errors already handled by the upstream catch arrive here as null and give
        // Completed(false).
        if (cause != null) {
            model.resultState.emit(UiState.Completed(true))
        } else {
            model.resultState.emit(UiState.Completed(false))
        }
    }
}
