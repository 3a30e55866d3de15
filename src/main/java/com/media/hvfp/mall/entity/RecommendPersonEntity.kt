package com.media.hvfp.mall.entity

/**
 * Every parameter has a default, so omitted values become empty strings, zero, false, or a new
 * UserInfoEntity.
 */
data class RecommendPersonEntity(
    val businessLicense: String = "",//营业执照url
    val companyName: String = "",//公司名称
    val contactName: String = "",//联系人
    val contactPhone: String = "",//联系电话
    val createTime: Long = 0,//创建日期
    val favorite: Boolean = false,//是否收藏
    val id: Int = 0,//id
    val merchantBackground: String = "",//商家背景
    val merchantLogo: String = "",//商家logo
    val merchantName: String = "",//商家名称
    val reviewStatus: Int = 0,//审核状态
    val salesCount: Int = 0,//销量
    val shxydm: String = "",//社会信用代码
    val userId: Int = 0,//用户id
    val user: UserInfoEntity = UserInfoEntity(),
)
