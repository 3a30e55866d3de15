package com.media.hvfp.mall.entity

//标签实体类
data class LabelEntity(
    val createTime: Long = 0L,
    val hot: Int = 0,
    val id: Int = 0,
    var parentId: Int = 0,//父标签的id
    var tagName: String = "",//标签名称

)
