package com.media.hvfp.mall.entity

/**
 * businessId and id default to null rather than zero, so an unset value stays distinct from zero.
 */
data class SubjectMediaEntity(
    var businessId: Int? = null,//业务的id 谁的下面
    var businessType: Int = 0,//'业务类型（1-话题List 子类 2-话题详情 子类;3-新 回响/回复 节目素材 4-新 回响/回复 一般样品 5-新 回响/回复 高级样品）',
    val createTime: Long = 0,
    var id: Int? = null,
    var mediaHeight: Int = 0,
    val mediaId: Int = 0,
    var mediaSize: Int = 0,
    var mediaSort: Int = 0,
    var mediaTitle: String = "",
    var mediaType: String = "",//普通的素材 3d 360 视频
    var mediaUrl: String = "",
    var mediaWidth: Int = 0,
    var mediaDuration: Int = 0,//视频、音频的时长 单位秒，图片不需要
)
