/*
 * A first-level comment that also acts as a tree node with a collapse status. Construction copies
 * the sub-comment total into replyCount and formats createTime into sendTime once. Reading
 * childNode puts a single footer into the shared child list the first time sub-comments exist.
 * Equality looks only at the constructor fields.
 */
package com.media.hvfp.mall.entity

import com.media.hvfp.mall.widget.DateUtil
import com.media.hvfp.mall.widget.expandtext.StatusType

import app.status.StatusHolder

import com.chad.library.adapter.base.entity.node.BaseNode

data class OneLevelCommentEntity(
    val commentType: Int = 1,
    val commentId: Int = 0,
    var createTime: Long = 0L,
    var details: String = "",
    var id: Int = 1,
    val location: String = "",
    var stamp: Long = 0,
    var stampRecord: Boolean = false,
    val subjectId: Int = 0,
    var userId: Int = 0,
    var toUser: CommentUseEntity = CommentUseEntity(),
    var user: CommentUseEntity = CommentUseEntity(),
    val commentMediaList: List<CommentMediaListEntity> = listOf(),
    var subCommentPage: SubCommentPageEntity = SubCommentPageEntity()
) : BaseNode(), StatusHolder {

    /**
     * These counters are raised by one through setAddCountOne and setReduceOne, and they are not
     * part of equals or hashCode.
     */
    var addCount = 0
    var reduce = 0
    var childNextPage = 1
    /**
     * Backing list returned by childNode; callers get this same mutable instance, so anything they
     * add to it stays.
     */
    val childNodes = mutableListOf<BaseNode>()

    var replyCount = 0

    private var status: StatusType = StatusType.STATUS_CONTRACT

    // 发送时间
    var sendTime = ""

    /**
     * Runs once with the constructor values; later assignments to createTime or subCommentPage
     * leave replyCount and sendTime unchanged.
     */
    init {
        replyCount = subCommentPage.total
        sendTime = DateUtil.formatTime("yyyy-MM-dd HH:mm", createTime)
    }

    /** 子集的相关方法 **/
    override val childNode: MutableList<BaseNode> get() {
        // The footer is added only while the list is empty, so repeated reads do not duplicate it;
        // with an empty sub-comment list nothing is added, e.g. total 5 with an empty list gives
        // no footer.
        if (subCommentPage.list.isNotEmpty() && childNodes.size == 0) {
            childNodes.add(FooterNode(replyCount))
            return childNodes
        }
        return childNodes
    }

    override fun getStatus(): StatusType {
        return status
    }

    override fun setStatus(status: StatusType) {
        this.status = status
    }

    fun setAddCountOne() {
        addCount++
    }

    fun setReduceOne() {
        reduce++
    }

    /**
     * Compares only constructor properties; addCount, reduce, childNextPage, status, replyCount,
     * sendTime and childNodes are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneLevelCommentEntity) return false

        if (commentType != other.commentType) return false
        if (commentId != other.commentId) return false
        if (createTime != other.createTime) return false
        if (details != other.details) return false
        if (id != other.id) return false
        if (location != other.location) return false
        if (stamp != other.stamp) return false
        if (stampRecord != other.stampRecord) return false
        if (subjectId != other.subjectId) return false
        if (userId != other.userId) return false
        if (toUser != other.toUser) return false
        if (user != other.user) return false
        if (commentMediaList != other.commentMediaList) return false
        if (subCommentPage != other.subCommentPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commentType.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + details.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + stamp.hashCode()
        // The boolean is folded in as 1 or 0.
        result = 31 * result + (if (stampRecord) 1 else 0)
        result = 31 * result + subjectId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + toUser.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + commentMediaList.hashCode()
        result = 31 * result + subCommentPage.hashCode()
        return result
    }
}
