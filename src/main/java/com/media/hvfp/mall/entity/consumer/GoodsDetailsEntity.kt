/*
 * Data model for one goods item's detail page, bundling the item's fields, media, merchant and SKU
 * entries into a single value.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.MediaInfoEntity

/**
 * Every property has a default, so the class can be built with no arguments. favorite is the only
 * var and can change in place; other fields change through copy().
 */
data class GoodsDetailsEntity(
    val categoryId: Int = 0,
    val detail: String = "",
    val detailPicUrls: List<MediaInfoEntity> = emptyList(),
    val id: Int = 0,
    val introduction: String = "",
    val marketPrice: Int = 0,
    val merchantId: Int = 0,
    val name: String = "",
    val picUrl: MediaInfoEntity = MediaInfoEntity(),
    val price: Int = 0,
    val salesCount: Int = 0,
    val sliderPicUrls: List<MediaInfoEntity> = mutableListOf(),
    val videoUrl: MediaInfoEntity = MediaInfoEntity(),
    val specType: Boolean = false,
    val stock: Int = 0,
    val vipPrice: Int = 0,
    val location: String = "",
    var favorite: Boolean = false,
    val deliveryFree: Int = 0,
    val webpageUrl: String = "",
    val deliveryTypes: List<Int> = mutableListOf(),
    val merchants: MerchantsEntity = MerchantsEntity(),
    val skus: List<SkusEntity> = emptyList(),
)
