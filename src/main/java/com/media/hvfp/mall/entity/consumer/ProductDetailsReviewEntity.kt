/*
 * Carries one product review with its scores, media, SKU properties and a page of replies, every
 * field defaulted, and derives a date-only buyTime from createTime when an instance is built.
 */
package com.media.hvfp.mall.entity.consumer

import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.entity.merchants.PageCommentEntity
import com.media.hvfp.mall.widget.DateUtil

data class ProductDetailsReviewEntity(
    val anonymous: Boolean = false,
    val benefitScores: Int = 0,
    val comment: Int = 0,
    val content: String = "",
    val createTime: Long = 0,
    val deliveryScores: Int = 0,
    val forward: Int = 0,
    val id: Int = 0,
    val merchantId: Int = 0,
    val orderId: Int = 0,
    val orderItemId: Int = 0,
    val pv: Int = 0,
    val qualityScores: Int = 0,
    val scores: String = "",
    val skuId: Int = 0,
    val skuPicUrl: String = "",
    val spuId: Int = 0,
    val spuName: String = "",
    var stamp: Int = 0,
    var stampRecord: Boolean = false,
    val userAvatar: String = "",
    val userId: Int = 0,
    val userNickname: String = "",
    val editStatus: Boolean = false,
    val skuProperties: List<SkuPropertiesEntity> = emptyList(),
    val picUrls: List<MediaInfoEntity> = ArrayList(),
    val replyPageResult: PageCommentEntity<GoodsCommentReplyEntity> = PageCommentEntity()
) {
    /**
     * It sits in the class body rather than the constructor, so equals, hashCode, toString and
     * component functions ignore it; copy rebuilds it through init.
     */
    var buyTime=""
    init {
        // The yyyy-MM-dd pattern has no time fields, so only the calendar day of createTime is
        // kept.
        buyTime =
            DateUtil.formatTime("yyyy-MM-dd", createTime)
    }
}
