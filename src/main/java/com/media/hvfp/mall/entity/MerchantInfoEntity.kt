/*
 * Merchant profile record that nests review logs, qualification licenses and a
 * MerchantAddressEntity location, so one instance carries the whole profile.
 */
package com.media.hvfp.mall.entity

/**
 * Every parameter has a default, so a no-argument instance exists with id and userId 0,
 * reviewStatus -1 and location an empty MerchantAddressEntity.
 */
data class MerchantInfoEntity(
    var id: Int = 0,
    val businessLicense: String = "",
    val companyName: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val idCard: String = "",
    val idCardBack: String = "",
    val idCardFront: String = "",
    val margin: Double? = null,
    val merchantBackground: String = "",
    val merchantLogo: String = "",
    val merchantName: String = "",
    val shxydm: String = "",
    val userId: Int = 0,
    val reviewStatus: Int? = -1,
    val reviewLogList: List<ReviewLogEntity>? = null,
    var merchantType: List<Int> = emptyList(),//商家经营范围
    var companyType: Int = 0,//商家主体类型
    var licenseList: List<QualificationsEntity>? = null,
    var location: MerchantAddressEntity = MerchantAddressEntity(),
)
