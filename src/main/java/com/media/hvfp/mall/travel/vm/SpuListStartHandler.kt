/*
 * Builds the onStart action that emits Loading(true) on the model's resultState before the
 * upstream list request is collected.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

fun spuListStartHandler( model: BaseViewModel): suspend FlowCollector<List<ListByIdsEntity>>.()->Unit {
    return {
        model.resultState.emit(UiState.Loading(true))
    }
}
