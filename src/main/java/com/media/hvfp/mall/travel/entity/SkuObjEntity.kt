/*
 * Carries the same thirteen fields, types and defaults as SkuEntity, but as a separate type, so a
 * SkuObjEntity never equals a SkuEntity.
 */
package com.media.hvfp.mall.travel.entity

/**
 * With every field defaulted, SkuObjEntity() gives zero for each number, an empty barcode and
 * properties list, and a new PicUrlEntity built with no arguments.
 */
data class SkuObjEntity(
    val barCode: String = "",
    val costPrice: Int = 0,
    val firstBrokeragePrice: Int = 0,
    val groupPrice: Int = 0,
    val id: Int = 0,
    val marketPrice: Int = 0,
    val merchantId: Int = 0,
    val picUrl: PicUrlEntity = PicUrlEntity(),
    val price: Int = 0,
    val properties: List<PropertyEntity> = listOf(),
    val secondBrokeragePrice: Int = 0,
    val spuId: Int = 0,
    val vipPrice: Int = 0
)
