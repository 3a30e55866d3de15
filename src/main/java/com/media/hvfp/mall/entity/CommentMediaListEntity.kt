/*
 * Immutable media entry tied to a business; id, businessId, businessType and mediaId default to 1
 * or "1", and other text to empty.
 */
package com.media.hvfp.mall.entity

data class CommentMediaListEntity(
    val businessId: Int = 1,
    val businessType: String = "1",
    val createTime: Long = 0,
    val id: Int = 1,
    val mediaId: String = "1",
    val mediaSort: Int = 0,
    val mediaTitle: String = "",
    val mediaType: String = "",
    val mediaUrl: String = ""
)
