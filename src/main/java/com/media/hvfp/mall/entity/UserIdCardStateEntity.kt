/*
 * Holds a user's id-card verification record; createTime is a Long but verifyTime is a String, so
 * the two times are handled differently.
 */
package com.media.hvfp.mall.entity

data class UserIdCardStateEntity(
        val createTime: Long = 0L,
        val id: Int = 0,
        val idCard: String = "",
        val idCardBack: String = "",
        val idCardFront: String = "",
        val name: String = "",
        val userId: Int = 0,
        val verifyRemark: String = "",
        val verifyStatus: Int = 0,
        val verifyTime: String = ""
)
