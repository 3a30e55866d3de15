/*
 * Carries comment text, time, status, list position and the addressed user's id, name and header.
 */
package com.media.hvfp.mall.entity

data class RefreshGoodsCommentEvent(
    val position: Int = 0,
    val content: String = "",
    val time: Long = 0,
    val status: Boolean = false,
    val toUserId: Int = 0,
    val toUserName: String = "",
    val toUserHeader: String = "",
)
