/*
 * Immutable social-login result holder, whose fields all default to an empty string or zero when
 * omitted.
 */
package org.almenex.hvfp.base.entity

data class SocialAuthEntity(
    /**票据*/
    val accessToken: String = "",
    /**过期时间*/
    val expiresTime: Long = 0,
    /**社交登录唯一标记 */
    val openid: String = "",
    /**刷新的token*/
    val refreshToken: String = "",
    val yunxinToken: String = "",
    val userId: Int = 0
)
