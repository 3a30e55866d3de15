/*
 * Terminal collector that forwards each category entity to the view model's anthologyCategory,
 * suspending until that emit returns.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 明细
 */
internal class AnthologyDetailsStore(
    private val vm: AnthologyDetailsVM
) : FlowCollector<AnthologyCategoryEntity> {
    override suspend fun emit(value: AnthologyCategoryEntity) {
        vm.anthologyCategory.emit(value)
    }
}
