/*
 * Holds one reply to a goods comment, with sender and recipient user fields, merchant and
 * anonymous flags, and a display time built from createTime.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.widget.DateUtil

/**
 * replyTime is a body property, so equals ignores it and copy recomputes it from the copied
 * createTime.
 */
data class GoodsCommentReplyEntity(
    val anonymous: Boolean = false,
    val commentId: Int = 0,
    val content: String = "",
    val createTime: Long = 0,
    val id: Int = 0,
    val userAvatar: String = "",
    val userId: Int = 0,
    val userNickname: String = "",
    val merchant: Boolean = false,
    val toUserId: Int = 0,
    val toUserNickname: String = "",
    val toUserAvatar: String = ""
) {
    // 回复时间，由 createTime 格式化
    var replyTime: String = DateUtil.formatTime("M-dd HH:mm", createTime)
}
