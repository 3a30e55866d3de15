package com.media.hvfp.mall.entity

data class MediaInfoEntity(
    val businessId: Int? = null,
    val businessType: Int? = null,
    var createTime: Long = 0,// 媒资创建时间
    val id: Int? = null,
    var mediaDuration: Long? = null,//播放时长
    val mediaHeight: Int = 0,// 高
    val mediaId: String = "",// 媒资ID
    val mediaSize: Long = 0L,// 大小
    var mediaSort: Int = 0,// 排序
    val mediaTitle: String = "",// 标题名称
    var mediaType: String = "",// 媒资类型
    var mediaUrl: String = "",// 媒资地址
    val mediaWidth: Int = 0,// 宽
    var mediaCoverUrl: String = ""// 封面地址
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore itemType; copy resets it to 0.
     */
    var itemType = 0
}
