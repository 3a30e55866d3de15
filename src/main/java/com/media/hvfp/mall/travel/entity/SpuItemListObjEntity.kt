package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.consumer.GoodsEntity

/**
 * 线路的景点List
 */
data class SpuItemListObjEntity(
        val id: Int = 0,
        val itemDesc: String = "",
        val itemEta: String = "",
        val itemName: String = "",
        val itemSort: Int = 0,
        val mediaList: List<MediaListEntity> = listOf(),
        val spuId: Int = 0,
        val spuList: List<GoodsEntity> = listOf()
)
