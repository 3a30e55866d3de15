/*
 * Publishes each collected store-goods page into goodsPageFlow.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity

/**
 * 发射商家商品分页数据到流
 * @param entity 商家商品列表实体类
 */
internal suspend fun GroupBuyingGoodsDetailsVM.emitStoreGoodsPage(entity: PageEntity<GoodsEntity>) {
    goodsPageFlow.emit(entity)
}
