package com.media.hvfp.mall.entity

/**
 * Every field has a default, so any subset can be given; data-class equality also compares the
 * nested subject and user.
 */
data class SubjectCommentMsgEntity(
    val commentId: Int = 0,//评论的id
    val commentType: Int = 0,//'节目类型（0-描述  1-视频 2-图片  3-3d 4-360度 5-虚拟一般样品 6-虚拟高级样品）'
    val createTime: Long = 0,//评论的时间戳
    val details: String = "",//评论的内容
    val id: Int = 0,
    val location: String = "",//地址
    val readStatus: Boolean = false,//是否已读
    val readTime: Long = 0,//已读时间，这个最好不要转时间戳
    val stamp: Int = 0,//表示这个节目的Id
    val subjectId: Int = 0,//表示这个话题的ID
    val toUserId: Int = 0,//发送给这个人的Id
    val userId: Int = 0,//发送人的id
    val subject: SubjectEntity? = null,
    val user: CommentUseEntity? = null,
)
