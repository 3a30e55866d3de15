/*
 * Holds one subject message record, with optional nested subject and user objects.
 */
package com.media.hvfp.mall.entity

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class SubjectMsgEntity(
    val businessId: Int = 0,
    val businessType: Int = 0,
    val createTime: Long = 0L,
    val id: Int = 0,
    val readStatus: Boolean = false,
    val readTime: Long = 0L,
    val status: Boolean = false,
    val subjectId: Int = 0,
    val userId: Int = 0,
    val subject: SubjectEntity? = null,
    val user: CommentUseEntity? = null
)
