/*
 * Turns each boolean follow result into a CollectionRecordEntity stamped with the current time in
 * milliseconds, and emits it on the PersonVM's collectionRecordFlow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

import com.media.hvfp.mall.entity.CollectionRecordEntity

internal class FollowRecordCollector(private val vm: PersonVM) {
    suspend operator fun invoke(booleanValue: Boolean) {
        vm.collectionRecordFlow.emit(
            CollectionRecordEntity(
                booleanValue,
                System.currentTimeMillis()
            )
        )
    }
}
