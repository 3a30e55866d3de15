/*
 * Models one follow notification with its read state, timestamps and an optional user that
 * defaults to null.
 */
package com.media.hvfp.mall.entity

//关注消息
data class AttentionMsgEntity (
    val createTime :Long = 0,
    val followUserId :Int = 0,
    val id :Int = 0,
    val readStatus :Boolean = false,
    val readTime :Long = 0,
    val userId :Int = 0,
    val user: CommentUseEntity? = null
){
    /**
     * This field sits in the body, not the constructor, so the data class's equals, hashCode, copy
     * and toString ignore it; it starts as true.
     */
    var attention = true
}
