package com.media.hvfp.mall.entity.merchants

/**
 * 分类
 */
data class CategoryEntity(
    val id: Int = 0,
    val name: String = "",
    val parentId: Int = 0,
    val picUrl: String = "",
    val mapUrl: String = "",
    val iconUrl: String = "",
    val subList: List<CategoryEntity>? = null,
    val remark:String = "",

    )
