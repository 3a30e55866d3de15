/*
 * Acts as the start hook for the stamp-collection flow, publishing Loading(true) on the model's
 * result state before any page arrives.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class StampCollectionMsgStart(
    private val model: BaseViewModel
) {

    suspend operator fun invoke(cols: FlowCollector<PageEntity<SubjectMsgEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }

}
