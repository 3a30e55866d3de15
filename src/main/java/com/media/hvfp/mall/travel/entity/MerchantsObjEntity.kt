/*
 * Holds merchant contact fields and a nested UserEntity as immutable values; every field has a
 * default, with user defaulting to a new UserEntity().
 */
package com.media.hvfp.mall.travel.entity

data class MerchantsObjEntity(
    val contactName : String = "",
    val contactPhone : String = "",
    val id : Int = 0,
    val merchantLogo : String = "",
    val merchantName : String = "",
    val user : UserEntity = UserEntity(),
    val userId : Int = 0
)
