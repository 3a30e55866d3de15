/*
 * Merchant location record: strings default to empty, name and countryCode to null, and only
 * address can be reassigned.
 */
package com.media.hvfp.mall.entity

data class MerchantAddressEntity(
    val adcode: String = "",
    var address: String = "",
    val adname: String = "",
    val citycode: String = "",
    val cityname: String = "",
    val pcode: String = "",
    val pname: String = "",
    val name: String? = null,
    val countryCode: Int? = null,
)
