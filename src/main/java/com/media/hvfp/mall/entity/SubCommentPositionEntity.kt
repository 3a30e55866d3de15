/*
 * Pairs a single optional sub-comment with a total and the parent's position.
 */
package com.media.hvfp.mall.entity

class SubCommentPositionEntity(
        val subCommentEntity: SubCommentEntity? = null,
        var total: Int = 0,
        var parentPosition: Int = 0)
