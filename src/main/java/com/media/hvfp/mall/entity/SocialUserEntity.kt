/*
 * Holds avatar, nickname and openid strings, each defaulting to empty.
 */
package com.media.hvfp.mall.entity

data class SocialUserEntity(
    val avatar: String = "",
    val nickname: String = "",
    val openid: String = "",
)
