/*
 * Holds one sub-comment as a leaf node for a node-based list adapter, with its author, target
 * user, like state and an expand status kept outside the data-class fields.
 */
package com.media.hvfp.mall.entity

import com.media.hvfp.mall.widget.DateUtil
import com.media.hvfp.mall.widget.expandtext.StatusType
import app.status.StatusHolder
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Only constructor properties count in equals, hashCode and copy, so copy resets status to
 * STATUS_CONTRACT and recomputes sendTime.
 */
data class SubCommentEntity(
        val commentId: Int = 0,
        var commentType: Int = 0,
        var createTime: Long = 0L,
        var details: String = "",
        var id: Int = 1,
        val location: String = "",//定位 位置
        var stamp: Long = 0L, //点赞次数
        var stampRecord: Boolean = false, //我点赞过了?
        val subjectId: Int = 0, // 视频id / 圈子id 帖子id 店铺商品id 送达评论数
        var toUserId: Int = 0, //回复具体 用户id
        var userId: Int = 0,//发布评论的用户id
        var user: CommentUseEntity = CommentUseEntity(),
        var toUser: CommentUseEntity = CommentUseEntity()
) : BaseNode(), StatusHolder {

    //由 createTime 格式化的发布时间
    var sendTime: String = DateUtil.formatTime("yyyy-MM-dd HH:mm", createTime)

    /**
     * Returning null makes this a leaf that has no children to expand.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    private var status: StatusType = StatusType.STATUS_CONTRACT
    override fun getStatus(): StatusType = status
    override fun setStatus(status: StatusType) { this.status = status }
}
