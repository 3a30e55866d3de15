/*
 * Start handler for the map search flow. Before any page is collected, it sets the view model's
 * result state to Loading(true), and it emits nothing into the flow itself.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class MapSearchOnStart(
    private val model: BaseViewModel,
) : suspend (FlowCollector<PageEntity<SpuGetDetailEntity>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PageEntity<SpuGetDetailEntity>>) {
        model.resultState.emit(UiState.Loading(true))
    }
}
