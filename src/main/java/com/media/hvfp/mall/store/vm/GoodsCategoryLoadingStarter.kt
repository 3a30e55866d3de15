/*
 * Fits the signature of an onStart action; when invoked it emits Loading(true) into the view
 * model's resultState and leaves the collector untouched.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.UiState

internal class GoodsCategoryLoadingStarter(
    private val vm: BaseViewModel
) : suspend (FlowCollector<List<GoodsCategoryEntity>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<GoodsCategoryEntity>>) {
        vm.resultState.emit(value = UiState.Loading(loading = true))
    }
}
