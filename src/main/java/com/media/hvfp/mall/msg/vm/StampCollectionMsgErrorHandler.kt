/*
 * Acts as the catch handler for the stamp-collection flow: it maps any throwable to a code and
 * message, logs both, and publishes them to the model as an Error state.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class StampCollectionMsgErrorHandler(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<PageEntity<SubjectMsgEntity>>,
        ex: Throwable
    ) {
        ex.printStackTrace()
        val err = ThrowableMapper.toResponseThrowable(ex)
        Logger.e("exception", "${err.code}---${err.errMsg}")
        // For code 401 this handler emits nothing, so resultState keeps whatever it held before.
        if (err.code != 401) {
            model.resultState.emit(
                UiState.Error(
                    err.code,
                    err.errMsg
                )
            )
        }
    }

}
