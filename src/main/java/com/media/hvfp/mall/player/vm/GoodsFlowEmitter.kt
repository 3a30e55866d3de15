/*
 * Forwards each loaded goods list to the player VM's goodsFlowEvent. Each list is wrapped with the
 * current wall-clock time in milliseconds and the position given to the loader.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity

/**
 * flow subscriber
 */
class GoodsFlowEmitter(private val vm: PlayerVM, private val position: Int) {
    suspend operator fun invoke(list: List<GoodsDetailsEntity>) {
        vm.goodsFlowEvent.emit(
            FlowEventEntity(
                list,
                System.currentTimeMillis(),
                position
            )
        )
    }
}
