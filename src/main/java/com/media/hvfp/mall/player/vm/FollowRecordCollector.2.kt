/*
 * Wraps each boolean result with the current time in milliseconds and emits the pair on
 * collectionRecordState.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

class FollowRecordCollector(private val vm: VideoSubjectVM) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        vm.collectionRecordState.emit(CollectionRecordEntity(value, System.currentTimeMillis()))
    }
}
