package com.media.hvfp.mall.entity

/**
 * @Description:  评论使用
 */
data class CommentUseEntity(
    var avatar: String = "",
    val createTime: Long = 0,
    var id: Int = 0,
    val levelId: Int = 0,
    val mobile: String = "",
    var nickname: String = "",
    val point: Int = 0,
    val status: Int = 0,
    val mark: String = ""
)
