/*
 * Holds one record whose properties all have defaults, so it can be built with no arguments or
 * with only some fields named. Every property is read-only except userList, a mutable list that
 * callers can replace or add to after construction.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.consumer.MerchantsEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity

/**
 * Numeric fields default to zero, strings to empty, and nested entities to their own no-argument
 * instances. As a data class, equals, hashCode and copy use every constructor property, userList
 * included.
 */
data class CombinationPageEntity(
    val category: CategoryEntity = CategoryEntity(),
    val categoryId : Int = 0,
    val distance : Double = 0.0,
    val groupPrice : Int = 0,
    val id : Int = 0,
    val introduction : String = "",
    val location :  LocationEntity = LocationEntity(),
    val marketPrice : Int = 0,
    val merchantId : Int = 0,
    val merchants : MerchantsEntity = MerchantsEntity(),
    val name : String = "",
    val picUrl : PicUrlEntity = PicUrlEntity(),
    val price : Int = 0,
    val salesCount : Int = 0,
    val specType : Boolean = false,
    val tagList : List<TagEntity> = emptyList(),
    val vipPrice : Int = 0,
    val count : Int = 0,
    val sku : SkuObjEntity = SkuObjEntity(),
    val skuId :  Int = 0,
    val spu : SpuEntity = SpuEntity(),
    val spuId : Int = 0,
    val travelDate : String = "",
    var userList : MutableList<UserEntity> = arrayListOf(),
){
}
