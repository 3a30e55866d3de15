/*
 * Handles a flow failure by printing it, logging its mapped code and message, and reporting it as
 * an error state on the model's resultState.
 */
package com.media.hvfp.mall.me.vm

import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class MySubjectsErrorHandler(private val model : BaseViewModel) {
   suspend  operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable) {
        e.printStackTrace();
        val throwable = ErrorMapping.toResponseThrowable(e);

        Logger.log("exception", throwable.code.toString() + "---" + throwable.errMsg);

        // A mapped code of 401 stops after logging, so no Error state is emitted for it.
        if(throwable.code  == 401) {
            return ;
        }
        model.resultState.emit(UiState.Error(throwable.code, throwable.errMsg));
    }
}
