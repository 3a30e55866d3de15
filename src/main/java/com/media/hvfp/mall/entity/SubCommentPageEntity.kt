/*
 * Carries one page of sub-comments, their total count and the parent's position.
 */
package com.media.hvfp.mall.entity

class SubCommentPageEntity(
        val list: MutableList<SubCommentEntity> = ArrayList(),
        var total: Int = 0,
        var parentPosition: Int = 0)
