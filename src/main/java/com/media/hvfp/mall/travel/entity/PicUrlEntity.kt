/*
 * Holds a media item's fields as an immutable value.
 */
package com.media.hvfp.mall.travel.entity

/**
 * All properties default to 0 or "", giving a no-argument constructor.
 */
data class PicUrlEntity(
    val businessId: Int = 0,
    val businessType: Int = 0,
    val createTime: String = "",
    val id: Int = 0,
    val mediaDuration: Int = 0,
    val mediaHeight: Int = 0,
    val mediaId: Int = 0,
    val mediaSize: Int = 0,
    val mediaSort: Int = 0,
    val mediaTitle: String = "",
    val mediaType: String = "",
    val mediaUrl: String = "",
    val mediaWidth: Int = 0
)
