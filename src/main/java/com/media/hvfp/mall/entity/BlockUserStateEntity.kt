/*
 * Immutable block record for two user ids; every field defaults to zero or false.
 */
package com.media.hvfp.mall.entity

data class BlockUserStateEntity(
    val blockType: Int = 0,
    val blockUserId: Int = 0,
    val createTime: Long = 0,
    val id: Int = 0,
    val status: Boolean = false,
    val userId: Int = 0
)
