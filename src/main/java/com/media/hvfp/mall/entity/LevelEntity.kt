/*
 * Holds one level's number, name and icon, each defaulting to zero or empty.
 */
package com.media.hvfp.mall.entity

data class LevelEntity(
    val icon: String = "",//等级图标
    val id: Int = 0,
    val level: Int = 0,//等级
    val name: String = "",//等级名称
)
