/*
 * Holds user fields with empty or zero defaults; only followRecord is mutable.
 */
package com.media.hvfp.mall.entity

data class SearchUserEntity(
    val avatar: String = "",
    val followed: Int = 0,
    val id: Int = 0,
    val mark: String = "",
    val nickname: String = "",
    var followRecord: Boolean = false
)
