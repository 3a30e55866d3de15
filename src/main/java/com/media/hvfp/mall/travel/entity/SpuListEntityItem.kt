/*
 * Holds one list entry's prices, dates, quantity limits, location, pickup location and tags as
 * read-only values, and serves as the element type of SpuListEntity.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity

/**
 * Only endDate has no default, so every construction must pass it; every other field falls back to
 * zero, empty text, false, an empty list or a freshly built default location object.
 */
data class SpuListEntityItem(
        val categoryId: Int = 0,
        val costPrice: Int = 0,
        val endDate: String,
        val giveIntegral: Int = 0,
        val groupPrice: Int = 0,
        val id: Int = 0,
        val location: LocationEntity = LocationEntity(),
        val marketPrice: Int = 0,
        val maxNum: Int = 0,
        val merchantId: Int = 0,
        val minNum: Int = 0,
        val name: String = "",
        val picUrl: String = "",
        val pickup: Boolean = false,
        val pickupLocation: PickupLocationEntity = PickupLocationEntity(),
        val price: Int = 0,
        val salesCount: Int = 0,
        val serveDays: Int = 0,
        val specType: Boolean = false,
        val startDate: String = "",
        val status: Int = 0,
        val subCommissionType: Boolean = false,
        val tagList: List<TagEntity> = listOf()
)
