package com.media.hvfp.mall.me.vm

import logging.Logger
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class MySubjectsCompletionHandler(private val model : BaseViewModel){
      suspend operator fun invoke(collector: FlowCollector<PageEntity<SubjectEntity>>, e: Throwable?) {
        // cause is e after its stack trace is printed, otherwise null. The log shows the
        // exception or "null".
        val cause = e?.also {
            it.printStackTrace();
        };
        Logger.log("cause", "$cause");
        // true means the flow ended with a cause; false means it finished normally.
        if (e != null) {
            model.resultState.emit(UiState.Completed(true));
        } else model.resultState.emit(UiState.Completed(false));
    }
}
