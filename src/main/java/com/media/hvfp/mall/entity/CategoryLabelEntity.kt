package com.media.hvfp.mall.entity

//标签
data class CategoryLabelEntity(
    val id: Int = 0,
    val name : String = "",
    val parentId : Int = 0
)
