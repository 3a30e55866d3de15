/*
 * Builds one row of a subject detail list and picks its row kind from whichever constructor field
 * is filled. The init block checks the fields in a fixed order and stores the first match in
 * itemType.
 */
package com.media.hvfp.mall.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class SubjectDetailsEntity(
    val localHomeEntity: SubjectEntity? = null,//具体点的话题详情
    var oneLevelCommentEntity: OneLevelCommentEntity? = null,//具体的一级评论的内容，点击的一级评论的时候就看这里
    val total: Int = 0,//只有第一次通过话题列表点击进入详情的时候才会有这个字段和下面的标题字段
    val commentTitleEntity: SubjectCommentTitleEntity? = null,
    val emptyComment: String = "",//暂无讨论
    val bottomEmpty: String = "",//已经在底部了
    var type: Int = 1//1详情，2标题，3一级评论的条目，4暂无讨论，5已经在底部了
) : MultiItemEntity {

    // 条目类型在创建时确定，之后修改 type 不会影响它
    override val itemType: Int

    /**
     * The order sets priority: with localHomeEntity and oneLevelCommentEntity both given, type is
     * 1. With none filled, the passed type is kept, so the default gives 1.
     */
    init {
        if (localHomeEntity != null) {
            type = 1
        } else if (commentTitleEntity != null) {
            type = 2
        } else if (oneLevelCommentEntity != null) {
            type = 3
        } else if (emptyComment != "") {
            type = 4
        } else if (bottomEmpty != "") {
            type = 5
        }
        itemType = type
    }
}
