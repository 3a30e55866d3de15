/*
 * Holds one item's data, joining its category, merchant, location, picture and tag entities with
 * its prices, sales count, distance and favorite flag.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.consumer.MerchantsEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity

/**
 * Every property has a default, so a no-argument instance works, and omitted values come out as
 * zero, false, empty or a default-built entity.
 */
data class HotPageEntity(
    val category: CategoryEntity = CategoryEntity(),
    val categoryId: Int = 0,
    val distance: Double = 0.0,
    val groupPrice: Long = 0,
    val id: Int = 0,
    val introduction: String = "",
    val location: LocationEntity = LocationEntity(),
    val marketPrice: Long = 0,
    val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val name: String = "",
    val picUrl: PicUrlEntity = PicUrlEntity(),
    val price: Long = 0,
    val salesCount: Int = 0,
    val specType: Boolean = false,
    val tagList: List<TagEntity> = emptyList(),
    val vipPrice: Long = 0,
    val favorite: Boolean = false
)
