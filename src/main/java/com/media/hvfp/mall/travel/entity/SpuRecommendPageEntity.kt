/*
 * Carries one listed item: its prices, sales count, merchant, category, main and pickup locations,
 * picture and tags; every property has a default, so an instance needs no arguments.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.consumer.MerchantsEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity

/**
 * Only favorite, alpha and scale are vars and can change after creation; as constructor properties
 * they still count in equals, hashCode and copy.
 */
data class SpuRecommendPageEntity(
    val category: CategoryEntity = CategoryEntity(),
    val categoryId: Int = 0,
    val distance: Double = 0.0,
    val groupPrice: Int = 0,
    val id: Int = 0,
    val introduction: String = "",
    val location: LocationEntity = LocationEntity(),
    val marketPrice: Int = 0,
    val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val name: String = "",
    val picUrl: PicUrlEntity = PicUrlEntity(),
    val price: Int = 0,
    val salesCount: Int = 0,
    val specType: Boolean = false,
    val tagList: List<TagEntity> = emptyList(),
    val vipPrice: Long = 0,
    val pickupLocation: LocationEntity = LocationEntity(),

    var favorite: Boolean = false,
    var alpha: Float = 1f,
    var scale: Float = 1f,
)
