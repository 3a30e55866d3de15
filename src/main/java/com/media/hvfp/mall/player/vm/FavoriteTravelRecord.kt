package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.CollectionRecordEntity

/**
 * 记录收藏状态的回调
 *
 * @param vm 界面的VM实体类
 * @param collectionStatus 加入收藏是否成功的状态
 */
suspend fun favoriteTravelRecord(vm: PlayerVM,collectionStatus: Boolean){
    // The timestamp keeps consecutive records with the same status distinct.
    vm.collectionStatusRecord.emit(CollectionRecordEntity(collectionStatus, System.currentTimeMillis()))
}
