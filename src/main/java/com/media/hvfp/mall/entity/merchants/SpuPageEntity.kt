/*
 * Describes one product listing entry with its prices, dates, location, pickup, merchant, category
 * and tags. Every field has a default, so an entry can be built without any arguments.
 */
package com.media.hvfp.mall.entity.merchants

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.consumer.MerchantsEntity
import com.media.hvfp.mall.travel.entity.PicUrlEntity
import com.media.hvfp.mall.travel.entity.PickupLocationEntity

/**
 * Only favorite is a var, so it can be toggled in place on an existing entry. Every other field is
 * fixed after construction, and every price field is a whole Int.
 */
data class SpuPageEntity(
    val category: CategoryEntity = CategoryEntity(),
    val categoryId: Int = 0,
    val endDate: String = "",
    var favorite: Boolean = false,
    val groupPrice: Int = 0,
    val id: Int = 0,
    val location: LocationEntity = LocationEntity(),
    val marketPrice: Int = 0,
    val maxNum: Int = 0,
    val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),
    val minNum: Int = 0,
    val name: String = "",
    val picUrl: PicUrlEntity = PicUrlEntity(),
    val pickup: Boolean = false,
    val pickupLocation: PickupLocationEntity = PickupLocationEntity(),
    val price: Int = 0,
    val salesCount: Int = 0,
    val serveDays: Int = 0,
    val specType: Boolean = false,
    val startDate: String = "",
    // 距离
    val distance: Double = 0.0,
    val tagList: List<TagEntity> = emptyList()
)
