package com.media.hvfp.mall.entity

/**
 * 资质证件
 */
data class QualificationsEntity(
    var id: Int? = null,
    var licenseName: String = "",
    var licenseUrls: List<String> = listOf(),
    val merchantId: Int? = null
)
