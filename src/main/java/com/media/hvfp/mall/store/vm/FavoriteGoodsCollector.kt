/*
 * Turns each collected favorite result into a FlowEventEntity with the fixed status and current
 * time, emitted on attentionEvent.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.FlowEventEntity

/**
 * Class: [FavoriteGoodsCollector]
 */
class FavoriteGoodsCollector(
    private val vm: GoodsDetailsVM,
    private val status: Boolean
) {

    suspend operator fun invoke(value: Int) {
        val entity = FlowEventEntity(status, System.currentTimeMillis())
        vm.attentionEvent.emit(entity)
    }
}
