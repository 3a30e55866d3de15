/*
 * Emits UiState.Loading(true) on the view model's resultState; StampSubjectDataBlock attaches it
 * with onStart, so it runs before any page arrives.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MySubjectStartHandler(private  val model:BaseViewModel) {
  suspend  operator fun invoke(collector:FlowCollector<PageEntity<SubjectEntity>>) = model.resultState.emit(UiState.Loading(true))
}
