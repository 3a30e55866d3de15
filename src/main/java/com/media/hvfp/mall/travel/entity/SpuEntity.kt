/*
 * Holds one travel product record; every property has a default, so an instance can be built with
 * no arguments, with fresh nested objects.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity

/**
 * Only favorite is a var, so it changes in place; other changes need copy, and equals compares
 * every property.
 */
data class SpuEntity(
    val categoryId: Int = 0,
    val costPrice: Int = 0,
    val endDate: String = "",
    val giveIntegral: Int = 0,
    val groupPrice: Long = 0L,
    val id: Int = 0,
    val location: LocationEntity = LocationEntity(),
    val marketPrice: Int = 0,
    val maxNum: Int = 0,
    val merchantId: Int = 0,
    val minNum: Int = 0,
    val name: String = "",
    val picUrl: PicUrlEntity = PicUrlEntity(),
    val pickup: Boolean = false,
    val price: Int = 0,
    val serveDays: Int = 0,
    val specType: Boolean = false,
    val startDate: String = "",
    val status: Int = 0,
    val salesCount: Int = 0,
    val subCommissionType: Boolean = false,
    val sku: SkuEntity = SkuEntity(),
    var favorite: Boolean = false,
    val tagList: List<TagEntity> = emptyList()
)
