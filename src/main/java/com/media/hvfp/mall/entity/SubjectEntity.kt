/*
 * Holds one published subject with its counts, author, media and mounted goods, and builds display
 * text from them when it is constructed. Constructor values feed the count getters, and the text
 * fields copy those getters once. The init block then builds the goods list, the time, the view
 * count and the tag labels. The expand status starts contracted and is read and changed through
 * the StatusHolder methods.
 */
package com.media.hvfp.mall.entity

import app.status.StatusHolder
import com.media.hvfp.mall.widget.DateUtil
import com.media.hvfp.mall.widget.expandtext.StatusType
import com.media.hvfp.mall.ext.formatCount

data class SubjectEntity(
    var bookmark: Long = 0L, // 收藏数
    var bookmarkRecord: Boolean = false, // 是否已收藏
    val categoryIds: List<Int> = listOf(),
    val collectionId: Int = 0, // 专辑id
    var comment: Long = 0L, // 评论数
    val createTime: Long = 0, // 发布时间/时间戳
    val details: String = "", // 文案
    val id: Int = 0,
    val location: String = "", // 地点
    val pv: Int = 0, // 浏览数
    val recommend: Boolean = false, // 是否推荐
    var stamp: Long = 0L, // 获得印章数(点赞)
    var stampRecord: Boolean = false, // 是否已点赞
    var followRecord: Boolean = false, // 是否已关注
    val subjectTagList: List<TagEntity> = listOf(), // 标签列表
    val subjectType: Int = 0, // subject类型
    val title: String = "", // 标题
    val user: CommentUseEntity = CommentUseEntity(),
    val userId: Int = 0, // 用户ID
    val visible: Int = 0, // visible
    val reviewStatus: Int = -1,
    val reviewRemark: String = "",
    val cover: SubjectMediaEntity = SubjectMediaEntity(), // 封面
    val subjectMediaList: List<SubjectMediaEntity> = listOf(), // 视频集合
    val collection: AnthologyCategoryEntity = AnthologyCategoryEntity(), // 所属专辑简略 模型
    val categoryList: List<CategoryLabelEntity> = listOf(), // 所属分类列表
    val webpageUrl: String = "", // webpage_url
    val forward: Long = 0L, // 	分享数
    val travelMountList: List<TravelMountListEntity> = arrayListOf(),
    val mallMountList: List<MallMountListEntity> = arrayListOf(),
) : StatusHolder {
    var selected = false
    var isExpand = false
    var play = false
    /**
     * Each of these four getters shows the formatted count, or a fixed label when the count is
     * zero, and recomputes on every read.
     */
    val likeNumStr: String
        get() = if (stamp != 0L) stamp.formatCount() else "点赞"
    val commentNumStr: String
        get() = if (comment != 0L) comment.formatCount() else "评论"
    val collectionNumStr: String
        get() = if (bookmark != 0L) bookmark.formatCount() else "收藏"
    val shareNumStr: String
        get() = if (forward != 0L) forward.formatCount() else "分享"
    var sendTime = ""
    var playerPv = "0"
    /**
     * These four fields copy the getters once at construction, so later changes to stamp, comment
     * or bookmark leave them stale until they are reassigned.
     */
    var likeNum = likeNumStr
    var commentNum = commentNumStr
    var collectionNum = collectionNumStr
    var shareNum = shareNumStr
    var videoTag = ""
    var showTag = ""

    val goodsMount: List<MallMountListEntity>
    private var status: StatusType

    init {
        // Keeps only mounts of type 11, ordered by startDuration from smallest to largest.
        goodsMount = mallMountList.filter {
            it.mountType == 11
        }.sortedBy { it.startDuration }.toList()

        sendTime = DateUtil.formatTime("yyyy-MM-dd HH:mm", createTime)
        // When pv is zero, playerPv keeps its default "0" instead of a formatted count.
        if (pv != 0) {
            playerPv = pv.toLong().formatCount()
        }
        // Type 10 keeps tag and category apart: category A with tag B gives showTag "A" and
        // videoTag "B".
        if (subjectType == 10) {
            if (subjectTagList.size > 0) {
                videoTag = "${subjectTagList[0].tagName}"
            }
            if (categoryList.size > 0) {
                showTag = "${categoryList[0].name}"
            }

        } else {
            // Other types join them as "A•B". A tag without any category leaves showTag empty.
            if (categoryList.size > 0) {
                showTag = "${categoryList[0].name}"
                if (subjectTagList.size > 0) {
                    showTag += "•" + subjectTagList[0].tagName
                }
            }
        }
        // Every new entity starts contracted.
        status = StatusType.STATUS_CONTRACT
    }

    override fun getStatus(): StatusType {
        return status
    }

    override fun setStatus(status: StatusType) {
        this.status = status
    }
}
