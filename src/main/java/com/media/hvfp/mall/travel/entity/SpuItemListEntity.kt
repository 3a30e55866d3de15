/*
 * Groups product items under one sort value, with one mutable flag.
 */
package com.media.hvfp.mall.travel.entity

data class SpuItemListEntity(
    val itemSort: Int = 0,
    val spuItems: List<SpuItemListObjEntity> = emptyList(),
    var blean: Boolean = false
)
