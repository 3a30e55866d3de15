/*
 * Holds one listed item with its prices, category, location, merchant, main picture and tags, plus
 * SKU, SPU, travel date and traveller list fields; PageResultEntity carries a page of these.
 */
package com.media.hvfp.mall.entity.merchants

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.consumer.MerchantsEntity
import com.media.hvfp.mall.travel.entity.PicUrlEntity
import com.media.hvfp.mall.travel.entity.SkuEntity
import com.media.hvfp.mall.travel.entity.SpuEntity
import com.media.hvfp.mall.travel.entity.UserEntity

/**
 * Every property has a default, so the class can be built with no arguments and any missing field
 * stays zero, empty or a blank nested entity; only favorite is var, so it can be changed in place
 * without copy().
 */
data class Item0Entity (
    val category: CategoryEntity = CategoryEntity(),
    val categoryId: Int = 0,
    val distance: Double = 0.0,//距离
    val groupPrice: Int = 0,
    val id: Int = 0, val introduction: String = "",
    val location: LocationEntity = LocationEntity(),//地址信息
    val marketPrice: Int = 0, val merchantId: Int = 0,
    val merchants: MerchantsEntity = MerchantsEntity(),//商家信息
    val name: String = "",
    val picUrl: PicUrlEntity = PicUrlEntity(),//主图
    val price: Int = 0,
    val salesCount: Int = 0,//购买人数
    val specType: Boolean = false,
    val tagList: List<TagEntity> = listOf(),
    val vipPrice: Int = 0,
    var favorite: Boolean = false,//是否收藏
    val count: Int = 0,
    val sku: SkuEntity = SkuEntity(),
    val skuId: Int = 0,
    val spu: SpuEntity = SpuEntity(),
    val spuId: Int = 0,
    val travelDate: String = "",//出行日期
    val userList: List<UserEntity> = listOf(),//出行人
)
