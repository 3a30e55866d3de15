/*
 * Describes a goods category, where parentId points to another category by id.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * select is a constructor var, so toggling it changes equals and hashCode.
 */
data class GoodsCategoryEntity(
    val id: Int = 0,
    val name: String = "",
    val parentId: Int = 0,
    val iconUrl: String = "",
    val picUrl: String = "",
    val remark: String = "",
    var select: Boolean = false
)
