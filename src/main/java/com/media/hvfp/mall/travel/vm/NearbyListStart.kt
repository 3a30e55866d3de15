/*
 * Start hook for a list flow that emits Loading(true) on the model's resultState before the first
 * list is emitted.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

class NearbyListStart(private val model: BaseViewModel) :
    suspend (FlowCollector<List<SpuGetDetailEntity>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SpuGetDetailEntity>>) {
        model.resultState.emit(UiState.Loading(true))

    }
}
