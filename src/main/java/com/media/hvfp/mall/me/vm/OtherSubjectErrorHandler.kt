/*
 * Handles a flow failure: the throwable is mapped to a code and message, logged, and emitted as an
 * error state for every code except 401.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState
import logging.Logger

suspend inline fun BaseViewModel.otherSubjectErrorHandler(
    collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable
) {
    e.printStackTrace()
    val throwable = ErrorMapping.toResponseThrowable(e)
    // For example, code 500 with message X logs as "500---X".
    Logger.log(
        "exception", "${throwable.code}" + "---" + throwable.errMsg
    )
    when (throwable.code) {
        // A 401 emits nothing, so no error state reaches the UI.
        401 -> {//登录失效
        }
        else -> {
            resultState.emit(
                UiState.Error(
                    throwable.code, throwable.errMsg
                )
            )
        }
    }
}
