/*
 * Holds one user's profile fields; every property has a zero, empty or false default, so the class
 * can be built with no arguments, and only booleanavatar can change afterwards.
 */
package com.media.hvfp.mall.travel.entity

data class UserEntity(
    val areaId: Int = 0,
    val areaName: String = "",
    val avatar: String = "",
    val birthday: String = "",
    val createTime: Long = 0,
    val followed: Int = 0,
    val id: Int = 0,
    val levelId: Int = 0,
    val mark: String = "",
    val mobile: String = "",
    val nickname: String = "",
    val point: Int = 0,
    val sex: Int = 0,
    val status: Int = 0,
    var booleanavatar:Boolean=false
)
