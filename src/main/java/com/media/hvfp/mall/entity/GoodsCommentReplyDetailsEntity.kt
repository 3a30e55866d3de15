/*
 * Wraps a comment, a reply or an empty-state text as one multi-type list item, and derives its
 * item type from which field is set.
 */
package com.media.hvfp.mall.entity

import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description:  商品评论回复详情
 */
data class GoodsCommentReplyDetailsEntity(
    val commentInfo: ProductDetailsReviewEntity? = null ,
    val reply: GoodsCommentReplyEntity? = null,
    val empty: String = "",
    var type: Int = 1
) : MultiItemEntity {

    /**
     * commentInfo wins over reply, and reply wins over non-empty text; if none is set, the passed
     * type stays.
     */
    init {
        type = if (commentInfo != null) {
            1
        } else if (reply != null) {
            2
        } else if(empty != ""){
            3
        }else{
            type
        }
    }

    /**
     * Set after init runs, so it takes the derived type; later writes to type leave it unchanged.
     */
    override val itemType: Int = type

}
