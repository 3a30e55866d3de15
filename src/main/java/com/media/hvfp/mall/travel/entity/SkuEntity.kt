/*
 * Holds a variant's barcode, its id, merchantId and spuId, seven Int price fields, a picture and
 * its property list as immutable values.
 */
package com.media.hvfp.mall.travel.entity

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; equality
 * compares all thirteen fields, including the properties list.
 */
data class SkuEntity(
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
