package com.media.hvfp.mall.entity

/**
 * No field has a default, so every value must be supplied at construction.
 */
data class ReviewLogEntity(
    val createTime: Long,//创建时间
    val id: Int,//id
    val reviewRemark: String,//审核说明
    val reviewStatus: Int,//审核状态
    val reviewTime: Long,//审核时间
    val reviewUser: String,//审核用户
)
