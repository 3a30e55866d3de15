/*
 * Holds one pickup store's name, address, contact phone, coordinates and distance as immutable
 * values.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * Every property defaults to an empty string or zero, so a default instance has latitude and
 * longitude 0.0 and distance 0.
 */
data class PickUpStoreEntity(val areaId:Int = 0,
                             val areaName:String= "",
                             val detailAddress:String = "",
                             val distance:Int = 0,
                             val id:Int = 0,
                             val latitude:Double = 0.0,
                             val logo:String= "",
                             val longitude: Double = 0.0,
                             val name:String= "",
                             val phone:String= ""
)
